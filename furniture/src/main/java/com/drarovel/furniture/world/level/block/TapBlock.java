/*
 * Defines a horizontally facing tap block that stores fluid in a TapBlockEntity and exchanges it
 * with held items and with a water block two method_10074 steps away. The constructor precomputes
 * one combined shape per state, and both shape overrides read that map. The item interaction picks
 * a branch from the held stack: a matching bottle drains 250, one of three filled buckets adds
 * 1000, and an empty bucket drains 1000 and is turned into the matching bucket. The interaction
 * without a stack pulls 1000 water from the source position. Every fluid, inventory and world
 * change runs only when field_9236 is false.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.block.entity.TapBlockEntity;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import java.util.ArrayList;
import java.util.List;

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

public class TapBlock extends FurnitureHorizontalBlock implements class_2343
{
    /**
     * One combined shape per state of this block, built once in the constructor. Every state in
     * the state list gets an entry, so lookups with this block's own states find a value.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public TapBlock(class_4970.class_2251 properties)
    {
        super(properties);
        // Makes DIRECTION default to field_11043. The shape map is built after this and does not
        // depend on the default.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    /**
     * Each part is a box in 0–16 units, rotated once toward field_11034 and then expanded by
     * getRotatedShapes into an array indexed by method_10161. For every state, the six parts for
     * its DIRECTION are merged with combineAll, so the tap's outline turns with its facing.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states)
    {
        class_265[] HANDLE_CENTER = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.5, 14.4, 7.5, 8.5, 15.2, 8.5), class_2350.field_11034));
        class_265[] HANDLE_X = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(6.22, 15.2, 7.5, 9.78, 16.0, 8.5), class_2350.field_11034));
        class_265[] HANDLE_Z = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.5, 15.2, 6.22, 8.5, 16.0, 9.78), class_2350.field_11034));
        class_265[] SPOUT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.0, 11.2, 7.0, 4.0, 12.8, 9.0), class_2350.field_11034));
        class_265[] BAR = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.0, 12.8, 7.0, 9.0, 14.4, 9.0), class_2350.field_11034));
        class_265[] BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.0, 0.0, 7.0, 9.0, 12.8, 9.0), class_2350.field_11034));

        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        for(class_2680 state : states)
        {
            class_2350 direction = state.method_11654(DIRECTION);
            List<class_265> shapes = new ArrayList<>();
            shapes.add(HANDLE_CENTER[direction.method_10161()]);
            shapes.add(HANDLE_X[direction.method_10161()]);
            shapes.add(HANDLE_Z[direction.method_10161()]);
            shapes.add(SPOUT[direction.method_10161()]);
            shapes.add(BAR[direction.method_10161()]);
            shapes.add(BASE[direction.method_10161()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    @Override
    public class_265 method_9530(class_2680 pState, class_1922 pLevel, class_2338 pPos, class_3726 pContext)
    {
        // This map lookup is shared with method_9571, so both shape queries always return the same
        // geometry for a state.
        return SHAPES.get(pState);
    }

    @Override
    public class_265 method_9571(class_2680 pState, class_1922 pLevel, class_2338 pPos)
    {
        return SHAPES.get(pState);
    }

    @Override
    protected class_9062 method_55765(class_1799 pStack, class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHitResult)
    {
        // Every branch needs the TapBlockEntity at this position. If it is missing or of another
        // type, the method falls through to field_47731.
        if (pLevel.method_8321(pPos) instanceof TapBlockEntity tap)
        {
            // Filling glass bottle from tap
            if (pStack.method_31574(class_1802.field_8469) && tap.getFluidAmount() >= 250 && tap.getFluid() == class_3612.field_15910)
            {
                // Both sides return method_55644(field_9236), but only the side where field_9236
                // is false gives the item, plays the sound and drains 250.
                if (!pLevel.field_9236)
                {
                    class_1799 waterBottle = new class_1799(class_1802.field_8574);
                    waterBottle.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));

                    // When field_7477 is set, no bottle is consumed and no water bottle is given,
                    // but the tap is still drained below.
                    if (!pPlayer.method_31549().field_7477)
                    {
                        pStack.method_57008(1, pPlayer);

                        // If the last bottle was used, the water bottle takes its place in the
                        // hand. Otherwise it goes into the inventory, and if method_7394 returns
                        // false it is passed to method_7328 instead.
                        if (pStack.method_7960())
                        {
                            pPlayer.method_6122(pHand, waterBottle);
                        } else if (!pPlayer.method_31548().method_7394(waterBottle))
                        {
                            pPlayer.method_7328(waterBottle, false);
                        }
                    }

                    pLevel.method_8396(null, pPos, class_3417.field_14779, class_3419.field_15245, 1.0f, 1.0f);
                    tap.drain(250);
                }
                return class_9062.method_55644(pLevel.field_9236);
            }

            // Emptying a filled bucket into the tap
            class_3611 fillFluid = class_3612.field_15906;
            // fillFluid stays field_15906 unless the stack is one of the three bucket items. That
            // sentinel decides which of the two bucket branches below is tried.
            if (pStack.method_31574(class_1802.field_8705))
            {
                fillFluid = class_3612.field_15910;
            } else if (pStack.method_31574(ModItems.SOAPY_WATER_BUCKET.get()))
            {
                fillFluid = ModFluids.SOAPY_WATER.get();
            } else if (pStack.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get()))
            {
                fillFluid = ModFluids.SUPER_SOAPY_WATER.get();
            }

            if (fillFluid != class_3612.field_15906)
            {
                // The check uses a fixed 1000. If it fails for a recognised bucket, the else-if is
                // skipped because fillFluid is set, so the method ends at field_47731.
                if (tap.canFill(fillFluid, 1000))
                {
                    if (!pLevel.field_9236)
                    {
                        // The tap is filled before the hand is replaced with the field_8550 item.
                        // With field_7477 set, the filled bucket stays in the hand.
                        tap.fill(fillFluid, 1000);

                        if (!pPlayer.method_31549().field_7477)
                        {
                            pPlayer.method_6122(pHand, new class_1799(class_1802.field_8550));
                        }

                        pLevel.method_8396(null, pPos, class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
                    }
                    return class_9062.method_55644(pLevel.field_9236);
                }
            }
            // Filling an empty bucket from the tap
            else if (pStack.method_31574(class_1802.field_8550) && tap.getFluidAmount() >= 1000)
            {
                if (!pLevel.field_9236)
                {
                    // The fluid is read before drain(1000), so the bucket type depends on what the
                    // tap held and not on what the drain leaves. Any other fluid keeps the default
                    // field_8705 bucket.
                    class_3611 currentFluid = tap.getFluid();

                    class_1799 filledBucket = new class_1799(class_1802.field_8705);

                    if (currentFluid == ModFluids.SOAPY_WATER.get())
                    {
                        filledBucket = new class_1799(ModItems.SOAPY_WATER_BUCKET.get());
                    } else if (currentFluid == ModFluids.SUPER_SOAPY_WATER.get())
                    {
                        filledBucket = new class_1799(ModItems.SUPER_SOAPY_WATER_BUCKET.get());
                    }

                    // Drain the tap and convert the bucket
                    tap.drain(1000);
                    // Unlike the bottle branch, this path does not check field_7477, so one empty
                    // bucket is always taken from the stack.
                    pStack.method_7934(1);

                    if (pStack.method_7960())
                    {
                        pPlayer.method_6122(pHand, filledBucket);
                    } else if (!pPlayer.method_31548().method_7394(filledBucket))
                    {
                        pPlayer.method_7328(filledBucket, false);
                    }

                    pLevel.method_8396(null, pPos, class_3417.field_15126, class_3419.field_15245, 1.0f, 1.0f);
                }
                return class_9062.method_55644(pLevel.field_9236);
            }
        }
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_3965 pHitResult)
    {
        if (pLevel.method_8321(pPos) instanceof TapBlockEntity tap)
        {
            if (!pLevel.field_9236)
            {
                // The source is two method_10074 steps from the tap. It must pass isWaterSource,
                // and the tap must accept 1000 water, before anything changes.
                class_2338 sourcePos = pPos.method_10074().method_10074();
                if (isWaterSource(pLevel, sourcePos) && tap.canFill(class_3612.field_15910, 1000))
                {
                    tap.fill(class_3612.field_15910, 1000);
                    pLevel.method_8396(null, pPos, class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);

                    // Spawn particles at the spout position
                    class_2350 dir = pState.method_11654(DIRECTION);
                    ((class_3218) pLevel).method_14199(
                            class_2398.field_18306,
                            pPos.method_10263() + 0.5 + dir.method_10163().method_10263() * 0.1, // Offset based on direction
                            pPos.method_10264() + 0.0,
                            pPos.method_10260() + 0.5 + dir.method_10163().method_10260() * 0.1,
                            10, // Spawn 10 particles
                            0.01, 0.01, 0.01, // Random offset (spread particles)
                            0.0 // Velocity
                    );
                    // If the source block is a single (non-infinite) water source, replace it with air
                    if (!isInfiniteSource(pLevel, sourcePos))
                    {
                        // With fewer than two qualifying neighbours, such as exactly one, the
                        // source position is set to field_10124's default state after the tap has
                        // been filled.
                        pLevel.method_8501(sourcePos, class_2246.field_10124.method_9564());
                    }
                    return class_1269.field_5812;
                }
            }
        }
        // field_5812 is returned whether or not water was drawn, on either side.
        return class_1269.field_5812;
    }

    // Helper to check if a water source block should be an infinite source (i.e., surrounded by at least 2 water source blocks)
    private boolean isInfiniteSource(class_1937 level, class_2338 pos)
    {
        int adjacentSources = 0;
        for (class_2350 dir : class_2350.class_2353.field_11062)
        {
            if (level.method_8320(pos.method_10093(dir)).method_27852(class_2246.field_10382) &&
                    level.method_8316(pos.method_10093(dir)).method_15771())
            {
                adjacentSources++;
            }
        }
        return adjacentSources >= 2;
    }

    private boolean isWaterSource(class_1937 level, class_2338 pos)
    {
        // Both the block check and method_15771 on the fluid state must hold. A position with the
        // right block but a fluid state that fails method_15771 is rejected.
        return level.method_8320(pos).method_27852(class_2246.field_10382) && level.method_8316(pos).method_15771();
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pPos, class_2680 pState)
    {
        // Every placed tap gets a fresh TapBlockEntity, which the instanceof checks in both
        // interaction methods rely on.
        return new TapBlockEntity(pPos, pState);
    }
}
