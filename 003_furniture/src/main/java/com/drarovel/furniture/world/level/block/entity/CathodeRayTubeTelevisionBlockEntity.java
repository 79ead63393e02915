package com.drarovel.furniture.world.level.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a URL per channel; the renderer shows the picture at the URL of the channel the block is
 * on.
 */
public class CathodeRayTubeTelevisionBlockEntity extends class_2586
{
    public static final int CHANNELS = 3;

    private final String[] channelUrls = new String[CHANNELS];

    public CathodeRayTubeTelevisionBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.CATHODE_RAY_TUBE_TELEVISION.get(), pos, state);
    }

    /**
     * The URL set for the channel, or null when it has none or there is no such channel.
     */
    @Nullable
    public String getChannelUrl(int channel)
    {
        return channel >= 0 && channel < CHANNELS ? this.channelUrls[channel] : null;
    }

    public void setChannelUrl(int channel, String url)
    {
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
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11014(tag, registries);
        for(int i = 0; i < CHANNELS; i++)
        {
            this.channelUrls[i] = tag.method_10545("Channel" + i) ? tag.method_10558("Channel" + i) : null;
        }
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11007(tag, registries);
        for(int i = 0; i < CHANNELS; i++)
        {
            if(this.channelUrls[i] != null)
            {
                tag.method_10582("Channel" + i, this.channelUrls[i]);
            }
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        return this.method_38244(registries);
    }

    @Override
    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }
}
