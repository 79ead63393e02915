/*
 * Fluid-synced block entity with a tank capacity of 1000, registered under the toilet block entity
 * type.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class ToiletBlockEntity extends FluidHandlerSyncedBlockEntity {
	
	public ToiletBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.TOILET.get(), pos, state, 1000);
	}
}
