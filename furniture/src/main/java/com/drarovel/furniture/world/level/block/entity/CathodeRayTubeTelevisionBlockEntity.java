package com.drarovel.furniture.world.level.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * A television with the LCD's channel URLs and screen; the renderer shows the picture at the URL
 * of the channel the block is on.
 */
public class CathodeRayTubeTelevisionBlockEntity extends LiquidCrystalDisplayTelevisionBlockEntity
{
    public CathodeRayTubeTelevisionBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.CATHODE_RAY_TUBE_TELEVISION.get(), pos, state);
    }
}
