/*
 * Makes a bin block whose shape depends only on its facing: each state's outline joins a body, a
 * rim, a lid and three handle pieces, and it is the same whether OPEN is true or false. An
 * empty-hand click on the server plays the open sound if the state is not open yet, then asks the
 * platform service to open the BinBlockEntity's menu for the player. Every state gets a
 * BinBlockEntity and renders as a normal model.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.sounds.ModSoundEvents;
import com.drarovel.furniture.world.level.block.entity.BinBlockEntity;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BinBlock extends FurnitureHorizontalBlock implements class_2343 {
    public final ImmutableMap<class_2680, class_265> SHAPES;
    /**
     * A flag kept in the block state, false by default; method_55766 reads it to decide on the
     * open sound, and it plays no part in the shape.
     */
    public static final class_2746 OPEN = class_2746.method_11825("open");

    public BinBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9595().method_11664().method_11657(FurnitureHorizontalBlock.DIRECTION, class_2350.field_11043).method_11657(BinBlock.OPEN, false));
        // Built from all possible states after the default is set, so both OPEN values of each
        // facing get the same shape.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        // Boxes are in 1/16-block units: the body spans 3.2 to 12.8 (9.6 wide), the lip and lid
        // span 1.6 to 14.4, and the handle tops out at y 16, so the whole bin fits inside one
        // block.
        class_265[] BIN = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3.2D, 0.0D, 3.2D, 12.8D, 12.8D, 12.8D), class_2350.field_11034));
        class_265[] BIN_LIP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6D, 12.16D, 1.6D, 14.4D, 12.8D, 14.4D), class_2350.field_11034));
        class_265[] BIN_LID = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6D, 12.8D, 1.6D, 14.4D, 14.4D, 14.4D), class_2350.field_11034));
        class_265[] HANDLE_RIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.2D, 14.4D, 4.0D, 8.8D, 16.0D, 5.6D), class_2350.field_11034));
        class_265[] HANDLE_CENTER = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.2D, 15.2D, 5.6D, 8.8D, 16.0D, 10.4D), class_2350.field_11034));
        class_265[] HANDLE_LEFT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.2D, 14.4D, 10.4D, 8.8D, 16.0D, 12.0D), class_2350.field_11034));
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();

        UnmodifiableIterator<class_2680> iterator = states.iterator();
        while (iterator.hasNext()) {
            class_2680 state = iterator.next();
            class_2350 direction = state.method_11654(FurnitureHorizontalBlock.DIRECTION);
            List<class_265> shapes = new ArrayList<>();

            // Every part is picked by the facing's horizontal index, so each piece matches this
            // state's rotation.
            shapes.add(BIN[direction.method_10161()]);
            shapes.add(BIN_LIP[direction.method_10161()]);
            shapes.add(BIN_LID[direction.method_10161()]);
            shapes.add(HANDLE_RIGHT[direction.method_10161()]);
            shapes.add(HANDLE_CENTER[direction.method_10161()]);
            shapes.add(HANDLE_LEFT[direction.method_10161()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        // The reader, position and context do not affect the outline.
        return this.SHAPES.get(state);
    }

    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.SHAPES.get(state);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Without this, OPEN would not be part of the state definition and the constructor's
        // default state could not set it.
        builder.method_11667(BinBlock.OPEN);
    }

    public class_2464 method_9604(class_2680 state) {
        // Renders through the block model.
        return class_2464.field_11458;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // All three conditions must hold: server side, a server player, and a BinBlockEntity at
        // the position. Otherwise the click only returns the result below.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer && level.method_8321(pos) instanceof BinBlockEntity blockEntity) {
            // The sound plays only while the state is closed, so clicking a bin that is already
            // open makes no open sound.
            if (!state.method_11654(BinBlock.OPEN)) {
                blockEntity.playBinSound(state, ModSoundEvents.BLOCK_BIN_OPEN.get());
            }

            // Opening the menu goes through the platform service, which gets the player, the block
            // entity and the position.
            Services.PLATFORM.openMenu(serverPlayer, blockEntity, pos);
        }

        // Gives SUCCESS on the client and CONSUME on the server, whether or not a menu was opened.
        return class_1269.method_29236(level.method_8608());
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every state gets a block entity, whatever its facing or OPEN value.
        return new BinBlockEntity(pos, state);
    }
}
