/*
 * Adds no behaviour of its own: it registers as the SINK type on FluidHandlerSyncedBlockEntity,
 * passing 10000 as the last constructor argument.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class SinkBlockEntity extends FluidHandlerSyncedBlockEntity
{
    public SinkBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.SINK.get(), pos, state, 10000);
    }
}
