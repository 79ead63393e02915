/*
 * The public constructor binds ModBlockEntityTypes.BATH and a capacity of 16000 to
 * FluidHandlerSyncedBlockEntity. The protected one forwards any class_2591 type, position, state
 * and capacity unchanged.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class BathBlockEntity extends FluidHandlerSyncedBlockEntity  {

	protected BathBlockEntity(class_2591<?> tileEntityTypeIn, class_2338 pos, class_2680 state, int capacity)
	{
		super(tileEntityTypeIn, pos, state, capacity);
	}

	public BathBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.BATH.get(), pos, state, 16000);
	}

}
