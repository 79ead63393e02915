/*
 * Stores one URL for each of three television channels, saves each one under its own "Channel"
 * key, and hands the same data to clients as their initial tag and their update packet. Any change
 * through setChannelUrl calls markUpdated, which marks the entity changed and passes the current
 * state to the level. getChannelUrl gives an empty string for any channel outside 0 to CHANNELS -
 * 1. createMenu passes this entity itself to the menu.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.world.inventory.LiquidCrystalDisplayTelevisionMenu;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * Holds a URL per channel, empty until one is set; opens the TV screen where they are set.
 */
public class LiquidCrystalDisplayTelevisionBlockEntity extends class_2586 implements class_3908
{
    /**
     * Sets the bounds checked by the getter and the setter and the loop count in save and load, so
     * it must match the number of entries in channelUrls.
     */
    public static final int CHANNELS = 3;

    /**
     * Empty strings rather than nulls, so a channel that was never set or loaded reads as "".
     */
    private final String[] channelUrls = {"", "", ""};

    public LiquidCrystalDisplayTelevisionBlockEntity(class_2338 pos, class_2680 state)
    {
        this(ModBlockEntityTypes.LIQUID_CRYSTAL_DISPLAY_TELEVISION.get(), pos, state);
    }

    protected LiquidCrystalDisplayTelevisionBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state)
    {
        super(type, pos, state);
    }

    /**
     * The URL set for the channel; empty when it has none or there is no such channel.
     */
    public String getChannelUrl(int channel)
    {
        return channel >= 0 && channel < CHANNELS ? this.channelUrls[channel] : "";
    }

    public void setChannelUrl(int channel, String url)
    {
        // A channel out of range is ignored entirely: no store, no mark, no sync.
        if(channel >= 0 && channel < CHANNELS)
        {
            this.channelUrls[channel] = url;
            this.markUpdated();
        }
    }

    public void markUpdated()
    {
        this.method_5431();
        if(this.field_11863 != null)
        {
            // The current state is passed as both old and new, so the block itself is unchanged
            // and only the entity's new data goes out.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11014(tag, registries);
        for(int i = 0; i < CHANNELS; i++)
        {
            // A key that is absent reads as an empty string, as tags do, so that channel loads as
            // empty.
            this.channelUrls[i] = tag.method_10558("Channel" + i);
        }
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11007(tag, registries);
        for(int i = 0; i < CHANNELS; i++)
        {
            tag.method_10582("Channel" + i, this.channelUrls[i]);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        // The initial client data is the full tag from method_11007, so channel URLs arrive when
        // the chunk loads, not only on change.
        return this.method_38244(registries);
    }

    @Override
    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2561 method_5476()
    {
        return class_2561.method_43471("container.nfm.television");
    }

    @Override
    public class_1703 createMenu(int id, class_1661 inventory, class_1657 player)
    {
        return new LiquidCrystalDisplayTelevisionMenu(id, this);
    }
}
