/*
 * A horizontally facing tank block whose outline is built from many small boxes, with its fluid
 * held in a WaterTankBlockEntity that each placed block creates. Using an item depends on the held
 * stack. A class_1802.field_8469 draws 250 units of water. A recognised bucket adds 1000 units of
 * one of three fluids. A class_1802.field_8550 takes 1000 units back out as the matching bucket.
 * Using the block with no item pulls a water source from two method_10074 steps below and removes
 * it unless two of its neighbours are sources. World changes happen only where level.method_8608()
 * is false, but both sides return a result.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.block.entity.WaterTankBlockEntity;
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

public class WaterTankBlock extends FurnitureHorizontalBlock implements class_2343 {
    /**
     * Cache from state to combined shape, filled lazily by getShape on the first miss for each
     * state. ConcurrentHashMap lets concurrent shape queries share it; if two threads miss on the
     * same state together, both build it from the same inputs and the later put replaces the
     * earlier.
     */
    public final Map<class_2680, class_265> SHAPES = new ConcurrentHashMap<>();

    public WaterTankBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Returns the cached shape or builds it: each box comes from class_2248.method_9541, is
     * rotated with class_2350.field_11034 as base, and the entry at direction.method_10161() is
     * taken; combineAll then merges them. Only DIRECTION feeds the geometry, so states differing
     * in any other property get equal but separately cached shapes.
     */
    private class_265 getShape(class_2680 state) {
        if (this.SHAPES.containsKey(state)) {
            return this.SHAPES.get(state);
        }

        List<class_265> shapes = new ArrayList<>();
        class_2350 direction = state.method_11654(DIRECTION);
        // Four corner posts 1.5 wide and 5 high, then a full 16 by 16 slab from y 5 to 6 resting
        // on them.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0D, 0D, 0D, 1.5D, 5D, 1.5D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14.5D, 0D, 0D, 16D, 5D, 1.5D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14.5D, 0D, 14.5D, 16D, 5D, 16D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0D, 0D, 14.5D, 1.5D, 5D, 16D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0D, 5D, 0D, 16D, 6D, 16D), class_2350.field_11034))[direction.method_10161()]);

        // One-unit bars at y 8, 10, 12 up to 20 on four sides (z 1 to 2, z 14 to 15, x 1 to 2, x
        // 14 to 15); the x-side bars run only z 2 to 14 so they meet the z-side bars without
        // overlap. Tops reach y 21, past the 0 to 16 range.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 8D, 1D, 15D, 9D, 2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 10D, 1D, 15D, 11D, 2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 12D, 1D, 15D, 13D, 2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 14D, 1D, 15D, 15D, 2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 16D, 1D, 15D, 17D, 2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 18D, 1D, 15D, 19D, 2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 20D, 1D, 15D, 21D, 2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 8D, 14D, 15D, 9D, 15D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 10D, 14D, 15D, 11D, 15D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 12D, 14D, 15D, 13D, 15D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 14D, 14D, 15D, 15D, 15D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 16D, 14D, 15D, 17D, 15D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 18D, 14D, 15D, 19D, 15D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 20D, 14D, 15D, 21D, 15D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 8D, 2D, 2D, 9D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 10D, 2D, 2D, 11D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 12D, 2D, 2D, 13D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 14D, 2D, 2D, 15D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 16D, 2D, 2D, 17D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 18D, 2D, 2D, 19D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1D, 20D, 2D, 2D, 21D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14D, 8D, 2D, 15D, 9D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14D, 10D, 2D, 15D, 11D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14D, 12D, 2D, 15D, 13D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14D, 14D, 2D, 15D, 15D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14D, 16D, 2D, 15D, 17D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14D, 18D, 2D, 15D, 19D, 14D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14D, 20D, 2D, 15D, 21D, 14D), class_2350.field_11034))[direction.method_10161()]);

        // Panels 0.6 thick from y 6 to 20, set 0.2 inside the bars (z 1.2 to 1.8 within bars at z
        // 1 to 2), filling the spaces between bar rows.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.2D, 6D, 1.2D, 14.8D, 20D, 1.8D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.2D, 6D, 14.2D, 14.8D, 20D, 14.8D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.2D, 6D, 1.8D, 1.8D, 20D, 14.2D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14.2D, 6D, 1.8D, 14.8D, 20D, 14.2D), class_2350.field_11034))[direction.method_10161()]);

        // Pieces centred on x 8 that run from z 15 to 19, three units past the edge at 16, with a
        // lower piece at y 5 to 6 under their end.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7D, 6D, 15D, 9D, 8D, 19D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7D, 5D, 17D, 9D, 6D, 19D), class_2350.field_11034))[direction.method_10161()]);

        // A 1 by 1 block at y 8 to 9 on that projection, and a 3 wide, 0.5 high bar at y 8.9 to
        // 9.4 overlapping its top by 0.1.
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.5D, 8D, 17D, 8.5D, 9D, 18D), class_2350.field_11034))[direction.method_10161()]);
        shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(6.5D, 8.9D, 17.3D, 9.5D, 9.4D, 17.7D), class_2350.field_11034))[direction.method_10161()]);

        // Merges all 41 boxes into one shape and stores it, so later calls for this state skip the
        // construction above.
        class_265 shape = VoxelShapeHelper.combineAll(shapes);
        this.SHAPES.put(state, shape);
        return shape;
    }

    /**
     * Both shape methods return the same cached shape, ignoring pos and context, and whichever
     * runs first for a state fills the cache for both.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        return this.getShape(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.getShape(state);
    }

    /**
     * Checks run in order: drawing 250 units into a class_1802.field_8574, filling 1000 from a
     * bucket, then taking 1000 out. Anything unmatched, including a block entity that is not a
     * tank, ends at field_47731.
     */
    @Override
    protected class_9062 method_55765(class_1799 heldStack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        if(level.method_8321(pos) instanceof WaterTankBlockEntity tank) {
            // Fill bottle
            if (heldStack.method_31574(class_1802.field_8469) && tank.getFluidAmount() >= 250 && tank.getFluid() == class_3612.field_15910) {
                if (!level.method_8608()) {
                    // When field_7477 is set, the held stack is neither shrunk nor exchanged, yet
                    // the sound and the drain still happen.
                    if (!player.method_31549().field_7477) {
                        class_1799 result = new class_1799(class_1802.field_8574);
                        result.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));
                        heldStack.method_7934(1);
                        // If shrinking used up the last item, the result takes the hand slot;
                        // otherwise it goes to the inventory, and if method_7394 reports no room
                        // it is dropped with method_7328.
                        if (heldStack.method_7960()) {
                            player.method_6122(hand, result);
                        } else if (!player.method_31548().method_7394(result)) {
                            player.method_7328(result, false);
                        }
                    }
                    level.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0F, 1.0F);
                    tank.drain(250);
                }
                // The same call runs on both sides with the method_8608() flag, so the side that
                // skipped the effects still reports this branch.
                return class_9062.method_55644(level.method_8608());
            }

            // Fill tank
            class_3611 fillFluid = class_3612.field_15906;
            if (heldStack.method_31574(class_1802.field_8705)) {
                fillFluid = class_3612.field_15910;
            } else if (heldStack.method_31574(ModItems.SOAPY_WATER_BUCKET.get())) {
                fillFluid = ModFluids.SOAPY_WATER.get();
            } else if (heldStack.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get())) {
                fillFluid = ModFluids.SUPER_SOAPY_WATER.get();
            }
            if (fillFluid != class_3612.field_15906) {
                // canFill is asked for the full 1000; if it refuses, the method falls through to
                // field_47731 and emptying is not tried, since that check is the else of the outer
                // test.
                if (tank.canFill(fillFluid, 1000)) {
                    if (!level.method_8608()) {
                        // Fills before exchanging the item; method_6122 puts a
                        // class_1802.field_8550 stack in that hand unless field_7477 is set.
                        tank.fill(fillFluid, 1000);
                        if (!player.method_31549().field_7477) {
                            player.method_6122(hand, new class_1799(class_1802.field_8550));
                        }
                        level.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                    }
                    return class_9062.method_55644(level.method_8608());
                }
            }

            // Empty tank
            else if (heldStack.method_31574(class_1802.field_8550) && tank.getFluidAmount() >= 1000) {
                if (!level.method_8608()) {
                    class_3611 currentFluid = tank.getFluid();
                    // Starts as class_1802.field_8705 and switches only for the two soapy fluids,
                    // so any other stored fluid comes back as that default.
                    class_1799 filledBucket = new class_1799(class_1802.field_8705);
                    if (currentFluid == ModFluids.SOAPY_WATER.get()) {
                        filledBucket = new class_1799(ModItems.SOAPY_WATER_BUCKET.get());
                    } else if (currentFluid == ModFluids.SUPER_SOAPY_WATER.get()) {
                        filledBucket = new class_1799(ModItems.SUPER_SOAPY_WATER_BUCKET.get());
                    }
                    // Unlike the bottle branch there is no field_7477 check here, so the held item
                    // is shrunk and the filled bucket handed over in every case.
                    tank.drain(1000);
                    heldStack.method_7934(1);
                    if (heldStack.method_7960()) {
                        player.method_6122(hand, filledBucket);
                    } else if (!player.method_31548().method_7394(filledBucket)) {
                        player.method_7328(filledBucket, false);
                    }
                    level.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0F, 1.0F);
                }
                return class_9062.method_55644(level.method_8608());
            }
        }
        return class_9062.field_47731;
    }

    /**
     * With no item, the tank reads the block two method_10074 steps below pos. If that is a water
     * source and canFill accepts 1000 units of water, it fills, plays a sound, spawns 10 particles
     * and may clear the source. It returns field_5812 on both sides once the checks pass, and
     * field_5811 otherwise.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult)
    {
        // Fill tank with water
        if(level.method_8321(pos) instanceof WaterTankBlockEntity tank)
        {
            class_2338 waterPos = pos.method_10074().method_10074();
            if (isWaterSource(level, waterPos) && tank.canFill(class_3612.field_15910, 1000)) {
                if (!level.method_8608()) {
                    tank.fill(class_3612.field_15910, 1000);
                    // Sound at the block's centre one unit up; the particles use 1.15 up, spread
                    // 0.01 per axis and speed 0. The class_3218 cast is reached only inside the
                    // method_8608() check.
                    level.method_43128(null, pos.method_10263() + 0.5D, pos.method_10264() + 1.0D, pos.method_10260() + 0.5D, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                    ((class_3218) level).method_14199(class_2398.field_18306, pos.method_10263() + 0.5D, pos.method_10264() + 1.15D, pos.method_10260() + 0.5D, 10, 0.01, 0.01, 0.01, 0.0);
                    // A source with at least two source neighbours is kept; otherwise it becomes
                    // class_2246.field_10124's default state, so a lone source can be drawn once.
                    if (!this.isInfiniteWaterSource(level, waterPos)) {
                        level.method_8501(waterPos, class_2246.field_10124.method_9564());
                    }
                }
                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Counts the neighbours from method_10095, method_10078, method_10072 and method_10067 that
     * pass isWaterSource; the block at pos itself is not counted. With two such neighbours the
     * count is 2 and the source is kept, with one it is cleared.
     */
    private boolean isInfiniteWaterSource(class_1937 level, class_2338 pos)
    {
        int adjacentSources = 0;
        if (isWaterSource(level, pos.method_10095())) adjacentSources++;
        if (isWaterSource(level, pos.method_10078())) adjacentSources++;
        if (isWaterSource(level, pos.method_10072())) adjacentSources++;
        if (isWaterSource(level, pos.method_10067())) adjacentSources++;
        return adjacentSources >= 2;
    }

    /**
     * The block must be water and both tests on the fluid state must hold. A matching fluid that
     * fails method_15771 is not counted, nor is a waterlogged block, which would be cleared.
     */
    private boolean isWaterSource(class_1937 level, class_2338 pos)
    {
        return level.method_8320(pos).method_27852(class_2246.field_10382) && level.method_8316(pos).method_39360(class_3612.field_15910) && level.method_8316(pos).method_15771();
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WaterTankBlockEntity(pos, state);
    }
}
