/*
 * Matches the sink's block entity except for the TAP type and 1000 as the last constructor
 * argument.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class TapBlockEntity extends FluidHandlerSyncedBlockEntity
{
	public TapBlockEntity(class_2338 pos, class_2680 state)
	{
		super(ModBlockEntityTypes.TAP.get(), pos, state, 1000);
	}
}
