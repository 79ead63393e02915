/*
 * Defines a toaster block that faces one of four horizontal directions, with two toasting slots
 * held in a ToasterBlockEntity. Its shape for every block state is built once in the constructor
 * and then looked up by state. Using the block with a held item asks the level's recipe manager
 * for a TOASTING recipe that matches the item. On a match, the item goes into the slot picked from
 * where the hit landed relative to the facing. Using it empty-handed removes the item in the
 * clicked slot on the server. Ticks are routed to ToasterBlockEntity.tick, and slot contents drop
 * when the block is replaced by a different block.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.item.crafting.ModRecipeTypes;
import com.drarovel.furniture.world.item.crafting.ToastingRecipe;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;
import com.drarovel.furniture.world.level.block.entity.ToasterBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_8786;
import net.minecraft.class_9062;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;

public class ToasterBlock extends FurnitureHorizontalBlock implements class_2343 {
    /**
     * Maps each block state to its combined shape. It is filled in the constructor, so nothing may
     * read it before construction finishes.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public ToasterBlock(class_4970.class_2251 properties) {
        super(properties);
        // Sets DIRECTION to field_11043 in the default state. The shape table below still covers
        // every state, not just the default.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
        // Built from the full list of possible states, so every state has an entry and the shape
        // lookups never miss.
        SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    /**
     * Each part is a box in block-pixel units (0 to 16), rotated by the helper and expanded into
     * an array indexed by a facing's method_10161. For each state, the seven parts at that state's
     * index are merged into one shape.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        class_265[] LEVER = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(7, 4, 2.5, 9, 4.8, 3.5), class_2350.field_11034));
        class_265[] NORTH_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(6.5, 0, 3.5, 9.5, 6.4, 4.5), class_2350.field_11034));
        class_265[] WEST_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(5.5, 0, 3.5, 6.5, 6.4, 12.5), class_2350.field_11034));
        class_265[] CENTER = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(7.5, 0, 4.5, 8.5, 6.4, 11.5), class_2350.field_11034));
        class_265[] EAST_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(9.5, 0, 3.5, 10.5, 6.4, 12.5), class_2350.field_11034));
        class_265[] SOUTH_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(6.5, 0, 11.5, 9.5, 6.4, 12.5), class_2350.field_11034));
        class_265[] BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(5, 0, 3, 11, 1, 13), class_2350.field_11034));
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        for (class_2680 state : states) {
            class_2350 direction = state.method_11654(DIRECTION);
            List<class_265> shapes = new ArrayList<>();
            // All seven parts use the same index from the state's DIRECTION, so the lever, walls,
            // divider and base rotate together.
            shapes.add(LEVER[direction.method_10161()]);
            shapes.add(NORTH_SIDE[direction.method_10161()]);
            shapes.add(WEST_SIDE[direction.method_10161()]);
            shapes.add(CENTER[direction.method_10161()]);
            shapes.add(EAST_SIDE[direction.method_10161()]);
            shapes.add(SOUTH_SIDE[direction.method_10161()]);
            shapes.add(BASE[direction.method_10161()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        // A plain map lookup with no fallback. It relies on the constructor having stored every
        // state.
        return SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        // Returns the same precomputed shape as method_9530.
        return SHAPES.get(state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Maps DIRECTION to 0 to 3 in the order field_11043, field_11034, field_11035, field_11039, so
     * a state facing field_11035 gives 2. Any other value also gives 0, the same as field_11043.
     */
    public int getDirection(class_2680 state){
        if(state.method_11654(DIRECTION) == class_2350.field_11043)
            return 0;
        if(state.method_11654(DIRECTION) == class_2350.field_11034)
            return 1;
        if(state.method_11654(DIRECTION) == class_2350.field_11035)
            return 2;
        if(state.method_11654(DIRECTION) == class_2350.field_11039)
            return 3;
        return 0;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Acts only when the new state belongs to a different block, so a change in DIRECTION
        // alone keeps the slots and skips the super call.
        if (state.method_26204() != newState.method_26204()) {
            if (level.method_8321(pos) instanceof ToasterBlockEntity blockEntity){
                // The contents from getToaster() are dropped at this position before the super
                // call runs.
                class_1264.method_17349(level,pos,blockEntity.getToaster());
            }
            super.method_9536(state, level, pos, newState, isMoving);
        }
    }

    @Override
    protected class_9062 method_55765(class_1799 heldItem, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // Only a non-empty held item that matches a TOASTING recipe and is accepted by addItem is
        // handled. Every other case falls through to field_47731 at the end.
        if (level.method_8321(pos) instanceof ToasterBlockEntity toaster){
            if (!heldItem.method_7960()) {
                class_9696 input = new class_9696(heldItem);
                // Wraps the held stack as recipe input. An empty Optional means the item has no
                // toasting recipe.
                Optional<class_8786<ToastingRecipe>> recipeOptional = level.method_8433().method_8132(ModRecipeTypes.TOASTING.get(), input, level);
                if (recipeOptional.isPresent()) {
                    ToastingRecipe recipe = recipeOptional.get().comp_1933();
                    int slot = getSlotFromHit(hitResult, pos, state);
                    // addItem gets the held stack, the slot and two values from the recipe
                    // (method_8167 and method_8171). A false return skips the stack change and the
                    // sound.
                    if (toaster.addItem(heldItem, slot, recipe.method_8167(), recipe.method_8171())) {
                        // Players whose field_7477 flag is set keep their stack, and everyone else
                        // loses exactly one item.
                        if (!player.method_31549().field_7477)
                            heldItem.method_7934(1);
                        level.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.5F, 1.0F);
                        // method_55644 is passed the client flag, so the result differs between
                        // client and server.
                        return class_9062.method_55644(level.field_9236);
                    }
                }
            }
        }
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        if (level.method_8321(pos) instanceof ToasterBlockEntity toaster){
            int slot = getSlotFromHit(hitResult, pos, state);
            // An empty slot leaves nothing to remove, so the method falls through to field_5811.
            if(!toaster.method_5438(slot).method_7960()) {
                // Removal happens only on the server. The client still returns a result from
                // method_29236.
                if (!level.field_9236)
                    toaster.removeItem(slot);
                return class_1269.method_29236(level.field_9236);
            }
        }
        return class_1269.field_5811;
    }

    // Picks which of the two toasting slots was clicked, relative to the block's facing
    private int getSlotFromHit(class_3965 hit, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(DIRECTION);
        // hitX and hitZ are the hit's offset inside the block, from 0 to 1 on each axis, and the
        // facing decides which axis and which half gives slot 0. For example, facing field_11043,
        // z 0.3 gives slot 0 and 0.7 gives slot 1. Facing field_11035 flips this, so 0.7 gives
        // slot 0.
        double hitX = hit.method_17784().field_1352 - pos.method_10263();
        double hitZ = hit.method_17784().field_1350 - pos.method_10260();
        return switch (facing) {
            case field_11043 -> hitZ < 0.5 ? 0 : 1;
            case field_11034 -> hitX < 0.5 ? 0 : 1;
            case field_11035 -> hitZ > 0.5 ? 0 : 1;
            case field_11039 -> hitX > 0.5 ? 0 : 1;
            // Any facing other than the four cases above falls back to slot 0.
            default -> 0;
        };
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed toaster gets its own ToasterBlockEntity, which holds the slots read above.
        return new ToasterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Passes the requested type and ModBlockEntityTypes.TOASTER to createToasterTicker. That
        // method hands them to createTickerHelper with ToasterBlockEntity.tick as the per-tick
        // action.
        return createToasterTicker(level, type, ModBlockEntityTypes.TOASTER.get());
    }

    @Nullable
    protected static <T extends class_2586> class_5558<T> createToasterTicker(class_1937 level, class_2591<T> blockEntityType, class_2591<? extends ToasterBlockEntity> toasterType) {
        return createTickerHelper(blockEntityType, toasterType, (tickWorld, tickPos, tickState, tickEntity) -> {
            ToasterBlockEntity.tick(tickWorld, tickPos, tickState, tickEntity);});
    }
}
