/*
 * Defines a toilet block that faces one of four horizontal directions, backed by a
 * ToiletBlockEntity tank that tracks a fluid and an amount. Its shape is assembled per block state
 * from eleven boxes on first request and cached in a shared concurrent map. Using it with a held
 * item does one of three things: it bottles 250 units of water, pours in one of three buckets as
 * 1000 units, or draws 1000 units back into the bucket matching the tank's fluid. Using it
 * empty-handed on the server either pulls water into the tank from a source two blocks below or
 * seats the player. The source is consumed unless it has two or more neighbouring sources.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.entity.decoration.SeatEntity;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.block.entity.ToiletBlockEntity;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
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

public class ToiletBlock extends FurnitureHorizontalBlock implements class_2343 {

    /**
     * Filled on first request in getShape rather than in the constructor. The ConcurrentHashMap
     * tolerates concurrent puts, and a race only builds the same shape twice.
     */
    public final Map<class_2680, class_265> SHAPES = new ConcurrentHashMap<>();

    public ToiletBlock(class_4970.class_2251 properties)
    {
        super(properties);
    }

    private class_265 getShape(class_2680 state)
    {
        // On a cache hit the stored shape is returned. On a miss the shape is built, stored and
        // returned, so later calls for that state skip the build.
        if (SHAPES.containsKey(state))
            return SHAPES.get(state);

        List<class_265> shapes = new ArrayList<>();
        class_2350 direction = state.method_11654(DIRECTION);
        // Each box in block-pixel units is rotated and expanded into a per-facing array, and only
        // the entry at the state's method_10161 index is kept. Some boxes reach y 18.4, above the
        // 16-unit block height, so the shape extends into the space above the block.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(11.2 ,6.4, 8.16, 12.8, 18.4, 9.76), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(11.2 ,6.4, 6.24, 12.8, 18.4, 7.84), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(9.6,16,1.6,16,17.6,14.4), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(10.4,4.8,2.4,16,16,13.6), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.6,4.8,2.4,10.4,9.6,4), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.6,4.8,4,3.2,9.6,12), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.6,4.8,12,10.4,9.6,13.6), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(6.4,4.8,4,11.2,5.6,6.4), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(6.4,4.8,9.6,11.2,5.6,12), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(3.2,4.8,4,11.2,6.4,12), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(3.2,0,4,14.4,4.8,12), class_2350.field_11034))[direction.method_10161()]);

        class_265 shape = VoxelShapeHelper.combineAll(shapes);
        SHAPES.put(state, shape);
        return shape;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        // Outline and method_9571 both use the lazily cached shape.
        return this.getShape(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.getShape(state);
    }

    @Override
    protected class_9062 method_55765(class_1799 heldItem, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {

        // Three interactions are tried in order: the bottle, pouring a bucket in, and drawing with
        // field_8550. If none applies, the method ends at field_47731.
        if (level.method_8321(pos) instanceof ToiletBlockEntity toilet) {

            // FILL BOTTLE WITH WATER
            if(heldItem.method_31574(class_1802.field_8469) && toilet.getFluidAmount() >= 250 && toilet.getFluid() == class_3612.field_15910){
                if(!level.field_9236) {
                    class_1799 waterBottle = new class_1799(class_1802.field_8574);
                    waterBottle.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));
                    if (!player.method_31549().field_7477) {
                        // Players without field_7477 lose one held item. The new stack goes into
                        // the hand if the held stack emptied, otherwise into the inventory, and it
                        // is dropped via method_7328 if the inventory add fails.
                        heldItem.method_57008(1, player);
                        if (heldItem.method_7960()) {
                            player.method_6122(hand, waterBottle);
                        } else if (!player.method_31548().method_7394(waterBottle)) {
                            player.method_7328(waterBottle, false);
                        }
                    }
                    level.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0F, 1.0F);
                    // The tank changes only on the server. The client returns the same kind of
                    // result without draining.
                    toilet.drain(250);
                }
                return class_9062.method_55644(level.field_9236);
            }

            // FILL TANK WITH LIQUIDS
            class_3611 fillFluid = class_3612.field_15906;
            if(heldItem.method_31574(class_1802.field_8705))
                fillFluid = class_3612.field_15910;
            else if(heldItem.method_31574(ModItems.SOAPY_WATER_BUCKET.get()))
                fillFluid = ModFluids.SOAPY_WATER.get();
            else if(heldItem.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get()))
                fillFluid = ModFluids.SUPER_SOAPY_WATER.get();

            if(fillFluid != class_3612.field_15906){
                // canFill decides whether 1000 more units of this fluid fit. If it refuses, the
                // else-if branch below is not reached and the method ends at field_47731.
                if(toilet.canFill(fillFluid, 1000)){
                    if(!level.field_9236) {
                        toilet.fill(fillFluid, 1000);
                        if (!player.method_31549().field_7477)
                            player.method_6122(hand, new class_1799(class_1802.field_8550));
                        level.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);

                    }
                    return class_9062.method_55644(level.field_9236);
                }
            }

            // FILL BUCKET WITH LIQUIDS
            else if(heldItem.method_31574(class_1802.field_8550) && toilet.getFluidAmount() >= 1000){
                if(!level.field_9236){
                    class_3611 currentFluid = toilet.getFluid();
                    class_1799 filledBucket = new class_1799(class_1802.field_8705);
                    // The new bucket matches the tank's fluid. It is field_8705 by default and a
                    // soapy or super soapy bucket for those two fluids.
                    if(currentFluid == ModFluids.SOAPY_WATER.get())
                        filledBucket = new class_1799(ModItems.SOAPY_WATER_BUCKET.get());
                    else if(currentFluid == ModFluids.SUPER_SOAPY_WATER.get())
                        filledBucket = new class_1799(ModItems.SUPER_SOAPY_WATER_BUCKET.get());
                    // The tank is drained before the held stack shrinks and the filled bucket is
                    // handed over, in the same way as the bottle branch.
                    toilet.drain(1000);
                    heldItem.method_7934(1);
                    if(heldItem.method_7960()){
                        player.method_6122(hand, filledBucket);
                    }
                    else if(!player.method_31548().method_7394(filledBucket)){
                        player.method_7328(filledBucket, false);
                    }
                    level.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0F, 1.0F);
                }
                return class_9062.method_55644(level.field_9236);
            }
        }

        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        if (level.method_8321(pos) instanceof ToiletBlockEntity toilet){
            if(!level.field_9236) {
                // The source is two blocks straight below the toilet, so a toilet at y 64 draws
                // from y 62.
                class_2338 sourcePos = pos.method_10074().method_10074();
                // Both checks must pass. If either fails, the player is seated instead of the tank
                // being filled.
                if (isWaterSource(level, sourcePos) && toilet.canFill(class_3612.field_15910, 1000)) {
                    toilet.fill(class_3612.field_15910, 1000);
                    level.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                    // Particles appear 1.15 above the block's base, nudged 0.1 block along the
                    // facing's x and z components. For a facing with an x component of 1, they sit
                    // at pos x + 0.6.
                    class_2350 dir = state.method_11654(DIRECTION);
                    ((class_3218) level).method_14199(class_2398.field_18306,
                            pos.method_10263() + 0.5 + dir.method_10163().method_10263() * 0.1,
                            pos.method_10264() + 1.15,
                            pos.method_10260() + 0.5 + dir.method_10163().method_10260() * 0.1,
                            10, 0.01, 0.01, 0.01, 0);
                    // A source counted as infinite is left in place. Any other source is replaced
                    // with field_10124's default state.
                    if(!isInfiniteSource(level, sourcePos)) {
                        level.method_8501(sourcePos, class_2246.field_10124.method_9564());
                    }
                    return class_1269.field_5812;
                } else {
                    return SeatEntity.create(level, pos, 0.6, player, state.method_11654(DIRECTION));
                }
            }
        }

        // The client, and a position without a ToiletBlockEntity, land here with field_5812
        // without filling or seating.
        return class_1269.field_5812;
    }

    /**
     * Counts neighbours, over the directions in class_2350.class_2353.field_11062, that are
     * field_10382 blocks whose fluid state passes method_15771. For example, sources on two sides
     * give 2, so it returns true and the source is kept.
     */
    private boolean isInfiniteSource(class_1937 level, class_2338 pos) {
        int adjacentSources = 0;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            if (level.method_8320(pos.method_10093(dir)).method_27852(class_2246.field_10382) && level.method_8316(pos.method_10093(dir)).method_15771()) {
                adjacentSources++;
            }
        }
        return adjacentSources >= 2;
    }

    private boolean isWaterSource(class_1937 level, class_2338 pos) {
        // True only when the block is field_10382 and its fluid state also passes method_15771,
        // the same test isInfiniteSource applies to each neighbour.
        return level.method_8320(pos).method_27852(class_2246.field_10382) && level.method_8316(pos).method_15771();
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each toilet gets its own tank block entity. This class declares no ticker.
        return new ToiletBlockEntity(pos, state);
    }
}
