package com.drarovel.furniture.blockentity;

import com.mrcrayfish.furniture.tileentity.FluidHandlerSyncedBlockEntity;
import com.drarovel.furniture.core.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Fluid-holding block entity; the public constructor fixes its registered type and its capacity.
 */
public class BathBlockEntity extends FluidHandlerSyncedBlockEntity  {

	protected BathBlockEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state, int capacity)
	{
		super(tileEntityTypeIn, pos, state, capacity);
	}

	public BathBlockEntity(BlockPos pos, BlockState state) {
		// Capacity 16000, sixteen times the bird bath's 1000 and above the modern kitchen sink's
		// 10000.
		super(ModBlockEntities.BATH.get(), pos, state, 16000);
	}

}
