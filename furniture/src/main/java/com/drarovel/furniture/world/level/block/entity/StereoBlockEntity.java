/*
 * Keeps one saved track number for a stereo block, writes it under "TrackIndex", and gives clients
 * the same tag as their initial and update data. setTrackIndex only changes the field. Marking the
 * entity changed and pushing it to the level happen in markUpdated, which the caller invokes.
 */
package com.drarovel.furniture.world.level.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Remembers which of the music discs the stereo played last.
 */
public class StereoBlockEntity extends class_2586
{
    /**
     * Starts at 0, and any int is accepted; nothing here limits it to a range.
     */
    private int trackIndex;

    public StereoBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.STEREO.get(), pos, state);
    }

    public int getTrackIndex()
    {
        return this.trackIndex;
    }

    public void setTrackIndex(int trackIndex)
    {
        this.trackIndex = trackIndex;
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
        // An absent key reads as 0, the start value.
        this.trackIndex = tag.method_10550("TrackIndex");
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries)
    {
        super.method_11007(tag, registries);
        tag.method_10569("TrackIndex", this.trackIndex);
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
