/*
 * Same shape as the bird bath's block entity, but the public constructor binds
 * ModBlockEntities.MODERN_KITCHEN_SINK with a capacity of 10000, ten times the bird bath's 1000.
 * The protected constructor passes any type and capacity straight to
 * FluidHandlerSyncedBlockEntity.
 */
package com.drarovel.furniture.blockentity;

import com.mrcrayfish.furniture.tileentity.FluidHandlerSyncedBlockEntity;
import com.drarovel.furniture.core.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ModernKitchenSinkBlockEntity extends FluidHandlerSyncedBlockEntity {

	protected ModernKitchenSinkBlockEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state, int capacity)
	{
		super(tileEntityTypeIn, pos, state, capacity);
	}

	public ModernKitchenSinkBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.MODERN_KITCHEN_SINK.get(), pos, state, 10000);
	}

}
