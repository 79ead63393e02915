/*
 * Serves a sink block that stores one fluid in its SinkBlockEntity and lets players move fluid in
 * and out with held items or an empty hand. method_55765 checks the held item in a fixed order. A
 * field_8469 item draws 250 units of field_15910 into a new bottle. One of three bucket items
 * pours 1000 units in, and field_8550 takes 1000 units out as a matching bucket. With an empty
 * hand, 1000 units of field_15910 come from a source block two blocks below. The collision and
 * outline shapes come from getShape, which builds the model's boxes once per block state and
 * caches them in SHAPES.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.block.entity.SinkBlockEntity;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class SinkBlock extends FurnitureHorizontalBlock implements class_2343 {

    /**
     * Keyed by block state and filled on first lookup by getShape, so each state's combined shape
     * is built once and then shared by both shape overrides.
     */
    public final Map<class_2680, class_265> SHAPES = new ConcurrentHashMap<>();

    public SinkBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Returns the cached shape when present. Otherwise it builds one box list for the state's
     * facing, merges it and stores the result before returning.
     */
    private class_265 getShape(class_2680 state) {
        if (this.SHAPES.containsKey(state)) {
            return this.SHAPES.get(state);
        }
        List<class_265> shapes = new ArrayList<>();
        // Only DIRECTION is read from the state. Its method_10161 value picks, from each rotated
        // array, the copy of the box that matches the facing.
        class_2350 direction = state.method_11654(DIRECTION);

        // base
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(8.0, 0.0, 3.2, 16.0, 11.0, 12.8), class_2350.field_11034))[direction.method_10161()]);

        // basin
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 11.0, 0.0, 16.0, 12.0, 16.0), class_2350.field_11034))[direction.method_10161()]);
        // These four boxes rise from y 12 to 16 around the edges of the slab at y 11 to 12,
        // leaving the inside of the basin open. The open region spans x 2 to 12 and z 2 to 14 in
        // the unrotated layout.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(12.0, 12.0, 0.0, 16.0, 16.0, 16.0), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 12.0, 0.0, 12.0, 16.0, 2.0), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 12.0, 14.0, 12.0, 16.0, 16.0), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 12.0, 2.0, 2.0, 16.0, 14.0), class_2350.field_11034))[direction.method_10161()]);

        // tap
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(13.0, 16.0, 7.0, 15.0, 20.0, 9.0), class_2350.field_11034))[direction.method_10161()]);
        // The tap boxes reach up to y 22, which is above the 0 to 16 height of the base and basin,
        // so the shape extends past the top of the block.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(9.0, 20.0, 7.0, 15.0, 22.0, 9.0), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(13.0, 16.0, 2.0, 15.0, 18.0, 4.0), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(13.0, 16.0, 12.0, 15.0, 18.0, 14.0), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(9.0, 19.68, 7.0, 11.0, 20.0, 9.0), class_2350.field_11034))[direction.method_10161()]);

        // If two threads build the same missing state at once, both produce equal shapes and the
        // later put simply replaces the earlier one.
        final class_265 shape = VoxelShapeHelper.combineAll(shapes);
        this.SHAPES.put(state, shape);
        return shape;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        // The outline and the collision override both return the same cached shape.
        return this.getShape(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.getShape(state);
    }

    @Override
    protected class_9062 method_55765(class_1799 heldItem, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // If the block entity at pos is not a SinkBlockEntity, no branch runs and the method ends
        // at the field_47731 return.
        if (level.method_8321(pos) instanceof SinkBlockEntity sink) {
            // Each bottle costs 250 units, so a sink holding 1000 units of field_15910 serves four
            // draws. Any other stored fluid, or a lower amount, sends a field_8469 item on to the
            // bucket checks below.
            if (heldItem.method_31574(class_1802.field_8469) && sink.getFluidAmount() >= 250 && sink.getFluid() == class_3612.field_15910) {
                // The inventory, sound and drain changes happen only where field_9236 is false.
                // Both sides still return the result of method_55644.
                if (!level.field_9236) {
                    class_1799 waterBottle = new class_1799(class_1802.field_8574);
                    waterBottle.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));
                    // When field_7477 is false, one item is consumed. The bottle replaces the
                    // stack if it is now empty; otherwise it goes to the inventory, and if
                    // method_7394 reports failure it is dropped with method_7328.
                    if (!player.method_31549().field_7477) {
                        heldItem.method_57008(1, player);
                        if (heldItem.method_7960()) {
                            player.method_6122(hand, waterBottle);
                        } else if (!player.method_31548().method_7394(waterBottle)) {
                            player.method_7328(waterBottle, false);
                        }
                    }
                    level.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1, 1F);
                    // The drain runs after the bottle is handed out and is not tied to the
                    // field_7477 check, so the stored amount falls by 250 either way.
                    sink.drain(250);
                }
                return class_9062.method_55644(level.field_9236);
            } else {
                // field_15906 marks that no bucket item matched. The drain check at the bottom is
                // reached only while it is still the value.
                class_3611 fillFluid = class_3612.field_15906;
                if (heldItem.method_31574(class_1802.field_8705)) {
                    fillFluid = class_3612.field_15910;
                } else if (heldItem.method_31574(ModItems.SOAPY_WATER_BUCKET.get())) {
                    fillFluid = ModFluids.SOAPY_WATER.get();
                } else if (heldItem.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get())) {
                    fillFluid = ModFluids.SUPER_SOAPY_WATER.get();
                }
                if (fillFluid != class_3612.field_15906) {
                    // When canFill rejects the fluid or the 1000 amount, nothing is returned here.
                    // Because the hand holds a bucket, the empty-hand block is skipped and the
                    // method returns field_47731.
                    if (sink.canFill(fillFluid, 1000)) {
                        if (!level.field_9236) {
                            sink.fill(fillFluid, 1000);
                            if (!player.method_31549().field_7477) {
                                // The used bucket becomes a field_8550 item unless field_7477 is
                                // set.
                                player.method_6122(hand, new class_1799(class_1802.field_8550));
                            }
                            level.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1, 1F);
                        }
                        return class_9062.method_55644(level.field_9236);
                    }
                }
                else if (heldItem.method_31574(class_1802.field_8550) && sink.getFluidAmount() >= 1000){
                    if (!level.field_9236) {
                        // The bucket is chosen from the fluid stored before draining. A sink
                        // holding 1000 units of SOAPY_WATER therefore yields a SOAPY_WATER_BUCKET.
                        class_3611 currentFluid = sink.getFluid();
                        class_1799 filledBucket = new class_1799(class_1802.field_8705);
                        // Any stored fluid other than the two soapy ones gives the field_8705
                        // item, the same item that fills water above.
                        if (currentFluid == ModFluids.SOAPY_WATER.get()) {
                            filledBucket = new class_1799(ModItems.SOAPY_WATER_BUCKET.get());
                        } else if (currentFluid == ModFluids.SUPER_SOAPY_WATER.get()) {
                            filledBucket = new class_1799(ModItems.SUPER_SOAPY_WATER_BUCKET.get());
                        }
                        // Exactly 1000 units leave the sink. One bucket leaves the held stack, and
                        // the filled bucket then follows the same replace, inventory or drop order
                        // as the bottle branch.
                        sink.drain(1000);
                        heldItem.method_7934(1);
                        if (heldItem.method_7960()) {
                            player.method_6122(hand, filledBucket);
                        } else if (!player.method_31548().method_7394(filledBucket)) {
                            player.method_7328(filledBucket, false);
                        }
                        level.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1, 1F);
                    }
                    return class_9062.method_55644(level.field_9236);
                }
            }
            // With an empty hand, draw water from a source block two blocks below
            if (heldItem.method_7960() && !level.field_9236) {
                // method_10074 is applied twice, so the source is checked two positions from pos.
                class_2338 sourcePos = pos.method_10074().method_10074();
                if (isWaterSource(level, sourcePos)) {
                    if (sink.canFill(class_3612.field_15910, 1000)) {
                        sink.fill(class_3612.field_15910, 1000);
                        level.method_8396(null, pos.method_10084(), class_3417.field_14834, class_3419.field_15245, 1, 1F);
                        ((class_3218) level).method_14199(class_2398.field_18306, pos.method_10263() + 0.5, pos.method_10264() + 0.7, pos.method_10260() + 0.5, 10, 0.1, 0.1, 0.1, 0);
                        // The source block is replaced with field_10124 unless isInfiniteSource
                        // holds. The sink gains its 1000 units in both cases.
                        if (!isInfiniteSource(level, sourcePos)) {
                            level.method_8501(sourcePos, class_2246.field_10124.method_9564());
                        }
                        // Only this path returns field_47728. An empty hand with field_9236 true,
                        // or no usable source, reaches the field_47731 return below.
                        return class_9062.field_47728;
                    }
                }
            }
        }
        return class_9062.field_47731;
    }

    /**
     * Counts the neighbours in class_2353.field_11062 that pass isWaterSource. A source with two
     * such neighbours is kept, while one with a single neighbour is consumed.
     */
    private boolean isInfiniteSource(class_1937 level, class_2338 pos) {
        int adjacentSources = 0;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            if (isWaterSource(level, pos.method_10093(dir))) {
                adjacentSources++;
            }
        }
        return adjacentSources >= 2;
    }

    private boolean isWaterSource(class_1937 level, class_2338 pos) {
        // The block must be field_10382, and its fluid state must also pass method_15771; the
        // block alone does not count.
        return level.method_8320(pos).method_27852(class_2246.field_10382) && level.method_8320(pos).method_26227().method_15771();
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // This is the entity that method_55765 later reads back through method_8321 to get the
        // stored fluid and amount.
        return new SinkBlockEntity(pos, state);
    }
}
