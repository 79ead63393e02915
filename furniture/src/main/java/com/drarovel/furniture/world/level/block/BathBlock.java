/*
 * Makes a two-block bathtub: placing it makes the clicked spot the back half and puts the head
 * half in the block in front, and breaking either half removes its partner. Only the back half
 * owns a BathBlockEntity, so each interaction first maps a head position to its partner before it
 * reads or changes fluid. Held glass bottles and buckets move fluid in or out in steps of 1000
 * units. An empty hand over a water source two blocks down refills the tub, and otherwise the
 * player is seated. Collision and outline shapes are built once per block state in the
 * constructor.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;
import com.mrcrayfish.furniture.world.entity.decoration.SeatEntity;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.block.entity.BathBlockEntity;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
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
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the block-entity provider interface, so the world asks method_10123 whether a placed
 * half needs a block entity.
 */
public class BathBlock extends FurnitureHorizontalBlock implements class_2343 {
    /**
     * One shape per block state of this block, keyed by the state itself; filled once in the
     * constructor and only read afterwards.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;
    /**
     * Says which half a state is; the saved value of each constant comes from Type.method_15434.
     */
    public static final class_2754<BathBlock.Type> TYPE = class_2754.method_11850("type", BathBlock.Type.class);

    public BathBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is a north-facing back half. method_9605 returns this state with only
        // the facing replaced, so a newly placed bath is always the back half.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043).method_11657(TYPE, BathBlock.Type.BACK));
        // Runs after the property set is complete, so every possible state gets a map entry and
        // the lookups in method_9530 and method_9571 find a shape for any state of this block.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        // Each box is in 1/16-block units and goes through VoxelShapeHelper.rotate and
        // getRotatedShapes; the loop below indexes the resulting array by the facing's horizontal
        // index (method_10161).
        class_265[] HEAD_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0), class_2350.field_11034));
        class_265[] HEAD_LEFT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 2.0, 0.0, 16.0, 14.0, 2.0), class_2350.field_11034));
        class_265[] HEAD_RIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 2.0, 14.0, 16.0, 14.0, 16.0), class_2350.field_11034));
        class_265[] HEAD_FRONT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(12.0, 2.0, 2.0, 16.0, 14.0, 14.0), class_2350.field_11034));
        // The tap parts reach past the top face: HEAD_TAP_TOP spans y 18 to 20, which is 4/16 of a
        // block above the top, so the head's outline is taller than a full block.
        class_265[] HEAD_TAP_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(13.0, 14.0, 7.0, 15.0, 18.0, 9.0), class_2350.field_11034));
        class_265[] HEAD_TAP_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(9.0, 18.0, 7.0, 15.0, 20.0, 9.0), class_2350.field_11034));
        class_265[] HEAD_TAP_HOLE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(9.0, 17.68, 7.0, 11.0, 18.0, 9.0), class_2350.field_11034));
        class_265[] HEAD_HOT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(13.0, 14.0, 2.0, 15.0, 16.0, 4.0), class_2350.field_11034));
        class_265[] HEAD_COLD = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(13.0, 14.0, 12.0, 15.0, 16.0, 14.0), class_2350.field_11034));
        class_265[] BACK_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0), class_2350.field_11034));
        class_265[] BACK_LEFT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 2.0, 0.0, 16.0, 14.0, 2.0), class_2350.field_11034));
        class_265[] BACK_RIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 2.0, 14.0, 16.0, 14.0, 16.0), class_2350.field_11034));
        class_265[] BACK_BACK = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0, 2.0, 2.0, 2.0, 14.0, 14.0), class_2350.field_11034));
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();

        UnmodifiableIterator<class_2680> iterator = states.iterator();
        while (iterator.hasNext()) {
            class_2680 state = iterator.next();
            class_2350 direction = state.method_11654(DIRECTION);
            BathBlock.Type type = state.method_11654(TYPE);
            List<class_265> shapes = new ArrayList<>();
            // HEAD gets the floor, both sides, the front wall, the tap pieces and the HOT and COLD
            // pieces. BACK gets the floor, both sides and the back wall. The two halves therefore
            // form one basin, walled at the two far ends.
            switch (type) {
                case HEAD:
                    shapes.add(HEAD_BOTTOM[direction.method_10161()]);
                    shapes.add(HEAD_LEFT[direction.method_10161()]);
                    shapes.add(HEAD_RIGHT[direction.method_10161()]);
                    shapes.add(HEAD_FRONT[direction.method_10161()]);
                    shapes.add(HEAD_TAP_BASE[direction.method_10161()]);
                    shapes.add(HEAD_TAP_TOP[direction.method_10161()]);
                    shapes.add(HEAD_TAP_HOLE[direction.method_10161()]);
                    shapes.add(HEAD_HOT[direction.method_10161()]);
                    shapes.add(HEAD_COLD[direction.method_10161()]);
                    break;
                case BACK:
                    shapes.add(BACK_BOTTOM[direction.method_10161()]);
                    shapes.add(BACK_LEFT[direction.method_10161()]);
                    shapes.add(BACK_RIGHT[direction.method_10161()]);
                    shapes.add(BACK_BACK[direction.method_10161()]);
            }
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    /**
     * The reader, position and context are ignored, so the outline depends only on the state.
     */
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        return this.SHAPES.get(state);
    }

    /**
     * The culling shape reuses the outline entry for the same state.
     */
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.SHAPES.get(state);
    }

    /**
     * Handles a held item: a glass bottle takes water out, a filled bucket pours in, and an empty
     * bucket takes fluid out. Any other item, or a fill the block entity refuses, ends in the pass
     * result at the bottom.
     */
    protected class_9062 method_55765(
        class_1799 heldStack, class_2680 state, class_1937 level, class_2338 pos,
        class_1657 player, class_1268 hand, class_3965 hitResult) {

        // The fluid is held by the block entity of the back half
        class_2338 backPos = state.method_11654(BathBlock.TYPE) == BathBlock.Type.HEAD ? pos.method_10093(state.method_11654(BathBlock.DIRECTION).method_10153()) : pos;

        // Example: a head half facing north at (0,64,0) reads the block entity at (0,64,1), one
        // step south. If no BathBlockEntity is there, the method goes straight to the pass result.
        if (level.method_8321(backPos) instanceof BathBlockEntity blockEntity) {
            // A bottle only counts when the tub holds at least 1000 units and the fluid is plain
            // water; otherwise control moves on to the bucket checks.
            if (heldStack.method_31574(class_1802.field_8469) && blockEntity.getFluidAmount() >= 1000 && blockEntity.getFluid() == class_3612.field_15910) {
                // All changes are made on the server; the client only returns the sided success
                // result.
                if (!level.method_8608()) {
                    // Creative players keep their bottle and get no potion, but the tub is still
                    // drained below.
                    if (!player.method_31549().field_7477) {
                        class_1799 waterPotion = new class_1799(class_1802.field_8574);
                        // Sets the potion contents to plain water, so the player gets a water
                        // bottle rather than a bare potion item.
                        waterPotion.method_57379(class_9334.field_49651, new class_1844(class_1847.field_8991));
                        heldStack.method_7934(1);
                        
                        // If that was the last bottle, the potion takes its hand slot; otherwise
                        // it goes to the inventory, and if the inventory is full it is dropped at
                        // the player.
                        if (heldStack.method_7960()) {
                            player.method_6122(hand, waterPotion);
                        } else if (!player.method_31548().method_7394(waterPotion)) {
                            player.method_7328(waterPotion, false);
                        }
                    }

                    level.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0F, 1.0F);
                    // This sits outside the creative check, so each bottle removes 1000 units in
                    // every game mode.
                    blockEntity.drain(1000);
                }
                return class_9062.method_55644(level.method_8608());
            } else {
                // An empty fluid here means the item is not a filling bucket; the checks below map
                // water, soapy water and super soapy water buckets to the fluid each one pours.
                class_3611 fillFluid = class_3612.field_15906;
                if (heldStack.method_31574(class_1802.field_8705)) {
                    fillFluid = class_3612.field_15910;
                } else if (heldStack.method_31574(ModItems.SOAPY_WATER_BUCKET.get())) {
                    fillFluid = ModFluids.SOAPY_WATER.get();
                } else if (heldStack.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get())) {
                    fillFluid = ModFluids.SUPER_SOAPY_WATER.get();
                }

                if (fillFluid != class_3612.field_15906) {
                    // canFill decides whether 1000 units of this fluid fit. When it refuses, no
                    // other branch is tried and the method falls through to the pass result.
                    if (blockEntity.canFill(fillFluid, 1000)) {
                        if (!level.method_8608()) {
                            blockEntity.fill(fillFluid, 1000);
                            if (!player.method_31549().field_7477) {
                                // The full bucket becomes an empty one in the same hand; creative
                                // players keep the full bucket.
                                player.method_6122(hand, new class_1799(class_1802.field_8550));
                            }
    
                            level.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                        }
                        return class_9062.method_55644(level.method_8608());
                    }
                } else if (heldStack.method_31574(class_1802.field_8550) && blockEntity.getFluidAmount() >= 1000) {
                    if (!level.method_8608()) {
                        class_3611 currentFluid = blockEntity.getFluid();
                        class_1799 filledBucket = new class_1799(class_1802.field_8705);
                        // The new bucket matches the stored fluid; any fluid other than the two
                        // soapy kinds gives a water bucket.
                        if (currentFluid == ModFluids.SOAPY_WATER.get()) {
                            filledBucket = new class_1799(ModItems.SOAPY_WATER_BUCKET.get());
                        } else if (currentFluid == ModFluids.SUPER_SOAPY_WATER.get()) {
                            filledBucket = new class_1799(ModItems.SUPER_SOAPY_WATER_BUCKET.get());
                        }
    
                        blockEntity.drain(1000);
                        // One bucket is taken from the stack before the full one is handed back,
                        // in the same hand, then inventory, then drop order as the bottle case.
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
        }

        // Lets the game go on to method_55766 for this click.
        return class_9062.field_47731;
    }

    /**
     * Empty-hand use: refill from water below if possible, otherwise seat the player.
     */
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // Looks two blocks under the clicked half: a bath at y 64 draws from y 62, so water
        // directly under the tub does not count.
        class_2338 waterPos = pos.method_10074().method_10074();
        class_2338 backPos = state.method_11654(BathBlock.TYPE) == BathBlock.Type.HEAD ? pos.method_10093(state.method_11654(BathBlock.DIRECTION).method_10153()) : pos;

        if (this.isWaterSource(level, waterPos) && level.method_8321(backPos) instanceof BathBlockEntity blockEntity) {
            // When the tub cannot take 1000 more units of water, the refill is skipped and the
            // player is seated instead.
            if (blockEntity.canFill(class_3612.field_15910, 1000)) {
                if (!level.method_8608()) {
                    blockEntity.fill(class_3612.field_15910, 1000);
                    // The sound plays at the top centre of the clicked block, half a block in on x
                    // and z.
                    level.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                }

                // Returns SUCCESS on both sides, although only the server fills.
                return class_1269.field_5812;
            }
        }

        // Passes the seat offset 0.05 and the bath's facing, and returns SeatEntity.create's
        // result as it is.
        return SeatEntity.create(level, pos, 0.05, player, state.method_11654(BathBlock.DIRECTION));
    }

    private boolean isWaterSource(class_1937 level, class_2338 pos) {
        // Both checks are needed: flowing water passes the first one but fails the source check.
        return level.method_8316(pos).method_39360(class_3612.field_15910) && level.method_8316(pos).method_15771();
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Only the back half gets a block entity, which is why the interaction methods resolve a
        // head position to its partner first.
        return state.method_11654(BathBlock.TYPE) == BathBlock.Type.BACK ? new BathBlockEntity(pos, state) : null;
    }

    @Nullable
    public class_2680 method_9605(class_1750 context) {
        // The player's horizontal facing decides the direction; the head goes one block that way
        // from the clicked spot.
        class_2350 direction = context.method_8042();
        class_1937 level = context.method_8045();
        class_2338 headPos = context.method_8037().method_10093(direction);
        // Returns null, which cancels placement, unless the head spot can be replaced and lies
        // inside the world border. The head itself is placed later, in method_9567.
        return level.method_8320(headPos).method_26166(context) && level.method_8621().method_11952(headPos) ? this.method_9564().method_11657(DIRECTION, direction) : null;
    }

    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 entity, class_1799 stack) {
        super.method_9567(level, pos, state, entity, stack);
        // On the server, writes the head with the same facing using flag 3, then updates
        // neighbours and shapes around the back half.
        if (!level.method_8608()) {
            class_2338 headPos = pos.method_10093(state.method_11654(DIRECTION));
            level.method_8652(headPos, state.method_11657(BathBlock.TYPE, BathBlock.Type.HEAD), 3);
            level.method_8408(pos, class_2246.field_10124);
            state.method_30101(level, pos, 3);
        }
    }

    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        super.method_9536(state, level, pos, newState, isMoving);
        // Reacts only when the block itself changes, not when just its properties change, so a
        // property update keeps both halves.
        if (!state.method_27852(newState.method_26204())) {
            class_2350 direction = state.method_11654(DIRECTION);
            BathBlock.Type type = state.method_11654(BathBlock.TYPE);
            // A head's partner lies opposite its facing and a back's partner lies along it; for
            // example, a back facing north at (0,64,1) checks (0,64,0).
            class_2338 otherPos = pos.method_10093(type == BathBlock.Type.HEAD ? direction.method_10153() : direction);
            class_2680 otherState = level.method_8320(otherPos);
            // Removing the partner runs this method again at the partner's position. That run
            // finds the new state here instead of a bath half, so the chain stops after the two
            // halves.
            if (otherState.method_26204() instanceof BathBlock && otherState.method_11654(BathBlock.TYPE) != type) {
                level.method_8650(otherPos, false);
            }
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Adds TYPE to the properties set up by the superclass; the constructor's default state
        // and generateShapes both need it.
        builder.method_11667(TYPE);
    }

    /**
     * Which half of the bath a state describes.
     */
    public static enum Type implements class_3542 {
        HEAD("head"),
        BACK("back");

        private final String name;

        private Type(String name) {
            this.name = name;
        }

        /**
         * The value written for this constant when the TYPE property is saved.
         */
        public String method_15434() {
            return this.name;
        }
    }
}
