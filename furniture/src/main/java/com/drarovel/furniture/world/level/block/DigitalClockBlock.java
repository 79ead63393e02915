/*
 * Handles a right-click with a dye on the clock: the server stores the dye's colour in the
 * DigitalClockBlockEntity, which saves it and sends it to clients, and newBlockEntity gives each
 * placed clock that entity.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.world.level.block.entity.DigitalClockBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

/**
 * A clock that shows the time of day; a right-click with a dye colours its digits.
 */
public class DigitalClockBlock extends FurnitureHorizontalBlock implements class_2343
{
    public DigitalClockBlock(class_4970.class_2251 properties)
    {
        super(properties);
    }

    @Override
    protected class_9062 method_55765(class_1799 heldItem, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult)
    {
        // Both checks must hold: a dye item in hand and a clock entity at pos. Otherwise the
        // result passes on to the default interaction without a held item.
        if(heldItem.method_7909() instanceof class_1769 dye && level.method_8321(pos) instanceof DigitalClockBlockEntity clock)
        {
            // Only the server changes the colour. The client just reports success and sees the new
            // colour when the block update arrives.
            if(!level.field_9236)
            {
                clock.setTextColor(dye.method_7802());
            }
            return class_9062.method_55644(level.field_9236);
        }
        return class_9062.field_47731;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new DigitalClockBlockEntity(pos, state);
    }
}
