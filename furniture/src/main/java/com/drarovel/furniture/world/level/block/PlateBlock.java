/*
 * Lets a plate hold one item in its PlateBlockEntity. A right-click with a non-empty hand on an
 * empty plate stores one item, and any right-click that falls through to the empty-handed path
 * takes a stored item back. The outline is a fixed flat square, and breaking or replacing the
 * plate drops its contents. There is no ticker.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.world.level.block.entity.PlateBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * A plate whose PlateBlockEntity holds one item: a right-click with an item puts one down, a
 * right-click that puts nothing down takes it back.
 */
public class PlateBlock extends FurnitureHorizontalBlock implements class_2343 {
    /**
     * The shape is a centred slab, 12 by 12 pixels and one pixel high. Being square, it needs no
     * rotation by facing.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 1, 14);

    public PlateBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Only a change to a different block drops the item, before the entity is removed.
        if (state.method_26204() != newState.method_26204()) {
            if (level.method_8321(pos) instanceof PlateBlockEntity plate) {
                class_1264.method_17349(level, pos, plate.getPlate());
            }
            // super runs only inside this branch, so a state change that keeps the same block
            // skips the parent's handling altogether.
            super.method_9536(state, level, pos, newState, isMoving);
        }
    }

    @Override
    protected class_9062 method_55765(class_1799 heldItem, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        if (!heldItem.method_7960() && level.method_8321(pos) instanceof PlateBlockEntity plate && plate.method_5442()) {
            // The short-circuit order matters: addItem runs only on the server. The hand loses one
            // item only when addItem reports true and the player lacks instabuild, as in creative
            // mode.
            if (!level.field_9236 && plate.addItem(heldItem) && !player.method_31549().field_7477) {
                heldItem.method_7934(1);
            }
            return class_9062.method_55644(level.field_9236);
        }
        // This path is taken for an empty hand or a full plate, and passing lets the game go on to
        // the no-item use below. For example, holding any item over a full plate removes the
        // stored item.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // Only a plate with something on it reacts: removeItem runs on the server, and both sides
        // report success.
        if (level.method_8321(pos) instanceof PlateBlockEntity plate && !plate.method_5442()) {
            if (!level.field_9236) {
                plate.removeItem();
            }
            return class_1269.method_29236(level.field_9236);
        }
        return class_1269.field_5811;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PlateBlockEntity(pos, state);
    }
}
