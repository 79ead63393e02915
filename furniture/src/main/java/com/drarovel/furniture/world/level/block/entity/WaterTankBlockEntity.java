/*
 * Fluid-synced block entity with a tank capacity of 24000, registered under the water tank block
 * entity type.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class WaterTankBlockEntity extends FluidHandlerSyncedBlockEntity {
	
	public WaterTankBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.WATER_TANK.get(), pos, state, 24000);
	}
	
}
