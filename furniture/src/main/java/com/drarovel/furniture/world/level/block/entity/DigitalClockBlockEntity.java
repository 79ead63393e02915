/*
 * Stores the clock's dye colour and saves it as a dye id under TextColor. Whenever setTextColor
 * runs, the colour is sent to clients through the update tag and packet. The two static helpers
 * need no entity: one turns level day time into the shown HH:MM text, the other turns a dye into a
 * text formatting.
 */
package com.drarovel.furniture.world.level.block.entity;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1767;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Holds the colour the clock's digits are drawn in.
 */
public class DigitalClockBlockEntity extends class_2586
{
    /**
     * The colour starts as white until a dye is applied or a saved value is read.
     */
    private class_1767 textColor = class_1767.field_7952;

    public DigitalClockBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.DIGITAL_CLOCK.get(), pos, state);
    }

    /**
     * The time of day as hours and minutes on a 24-hour clock. Day time 0 is 06:00 and each hour
     * is 1000 ticks, so 6000 gives 12:00 and 18000 gives 00:00.
     */
    public static String getFormattedTime(long dayTime)
    {
        // floorMod keeps the result in 0 to 23999 even for negative or multi-day values. For
        // example, 6500 becomes 12500, shown as 12:30, and -1000 becomes 5000, shown as 05:00.
        long time = Math.floorMod(dayTime + 6000, 24000L);
        return String.format(Locale.ROOT, "%02d:%02d", time / 1000, time % 1000 * 60 / 1000);
    }

    /**
     * The text formatting nearest each dye colour.
     */
    public static class_124 getFromColor(class_1767 color)
    {
        return switch(color)
        {
            case field_7952 -> class_124.field_1068;
            case field_7946 -> class_124.field_1065;
            // Two dye colours share one formatting here.
            case field_7958, field_7954 -> class_124.field_1076;
            case field_7951 -> class_124.field_1075;
            case field_7947 -> class_124.field_1054;
            case field_7961 -> class_124.field_1060;
            case field_7944 -> class_124.field_1063;
            case field_7967 -> class_124.field_1080;
            case field_7955 -> class_124.field_1062;
            case field_7945 -> class_124.field_1064;
            case field_7966 -> class_124.field_1058;
            case field_7957 -> class_124.field_1079;
            case field_7942 -> class_124.field_1077;
            case field_7964 -> class_124.field_1061;
            case field_7963 -> class_124.field_1074;
        };
    }

    public class_1767 getTextColor()
    {
        return this.textColor;
    }

    public void setTextColor(class_1767 textColor)
    {
        this.textColor = textColor;
        this.markUpdated();
    }

    public void markUpdated()
    {
        // setChanged marks the entity to be saved. sendBlockUpdated with unchanged states then
        // asks for the entity's update to go to clients.
        this.method_5431();
        if(this.field_11863 != null)
        {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11014(tag, registries);
        // getInt yields 0 when the key is missing, so a tag without TextColor reads as dye id 0.
        this.textColor = class_1767.method_7791(tag.method_10550("TextColor"));
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11007(tag, registries);
        tag.method_10569("TextColor", this.textColor.method_7789());
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        // The update tag is the full saved data, so the client's load reads TextColor the same way
        // as a save does.
        return this.method_38244(registries);
    }

    @Override
    public class_2596<class_2602> method_38235()
    {
        // The packet is built from getUpdateTag above.
        return class_2622.method_38585(this);
    }
}
