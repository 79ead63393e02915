/*
 * Connects the microwave block to its MicrowaveBlockEntity. The block gives the outline by facing,
 * renders a normal model and opens the entity's menu from a server-side right-click. It drops the
 * contents when another block takes its place and registers the entity's tick. DIRECTION starts as
 * north, and all cooking state is held by the entity.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.entity.MicrowaveBlockEntity;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A microwave whose MicrowaveBlockEntity cooks its one item; a right-click opens its menu.
 */
public class MicrowaveBlock extends FurnitureHorizontalBlock implements class_2343 {
    /**
     * The box runs from pixel 3 to 13 on x, 0 to 9 in height and 1 to 15 on z, so it measures 10
     * by 9 by 14 pixels. It is modelled facing east and rotated to the horizontal facings.
     */
    private static final class_265[] SHAPES = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3, 0, 1, 13, 9, 15), class_2350.field_11034));

    public MicrowaveBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        // Indexes the rotated shapes by the facing's 2D data value, which must match the order
        // getRotatedShapes returns them in.
        return SHAPES[state.method_11654(DIRECTION).method_10161()];
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Only a change to a different block drops the contents.
        if (state.method_26204() != newState.method_26204() && level.method_8321(pos) instanceof MicrowaveBlockEntity microwave) {
            // This runs before super so the block entity still exists to be emptied.
            microwave.drops();
        }
        // super is called here on every removal, including when only the state changes.
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // Three conditions gate the menu: the server side, a ServerPlayer, and a
        // MicrowaveBlockEntity at pos. Either way the return value is success on the client and
        // consume on the server.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer && level.method_8321(pos) instanceof MicrowaveBlockEntity blockEntity) {
            Services.PLATFORM.openMenu(serverPlayer, blockEntity, pos);
        }
        return class_1269.method_29236(level.method_8608());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MicrowaveBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Hands back MicrowaveBlockEntity::tick only when asked for the microwave's entity type.
        return createTickerHelper(type, ModBlockEntityTypes.MICROWAVE.get(), MicrowaveBlockEntity::tick);
    }
}
