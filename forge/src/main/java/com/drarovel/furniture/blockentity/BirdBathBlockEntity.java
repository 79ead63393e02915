/*
 * Wires the bird bath to FluidHandlerSyncedBlockEntity. The public constructor supplies
 * ModBlockEntities.BIRD_BATH and a capacity of 1000. The protected one forwards a caller-chosen
 * type and capacity unchanged, for subclasses.
 */
package com.drarovel.furniture.blockentity;

import com.mrcrayfish.furniture.tileentity.FluidHandlerSyncedBlockEntity;
import com.drarovel.furniture.core.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BirdBathBlockEntity extends FluidHandlerSyncedBlockEntity {  

	protected BirdBathBlockEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state, int capacity)
	{
		super(tileEntityTypeIn, pos, state, capacity);
	}

	public BirdBathBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.BIRD_BATH.get(), pos, state, 1000);
	}

}
