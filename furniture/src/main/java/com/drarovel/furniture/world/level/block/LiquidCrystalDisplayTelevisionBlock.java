/*
 * Defines the LCD television block. Its state carries a CHANNEL number next to the facing, and a
 * server-side right-click opens the LiquidCrystalDisplayTelevisionBlockEntity's menu. Nothing
 * ticks and no outline is set here, so those follow the parent class.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.entity.LiquidCrystalDisplayTelevisionBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * A television on one of three channels; a right-click opens the screen where its channel and
 * each channel's URL are set.
 */
public class LiquidCrystalDisplayTelevisionBlock extends FurnitureHorizontalBlock implements class_2343
{
    /**
     * There are three channel values, 0, 1 and 2, and a newly placed television starts on 0.
     */
    public static final class_2758 CHANNEL = class_2758.method_11867("channel", 0, 2);

    public LiquidCrystalDisplayTelevisionBlock(class_4970.class_2251 properties)
    {
        super(properties);
        this.method_9590(this.method_9595().method_11664().method_11657(CHANNEL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // CHANNEL is registered here while super(properties) builds the state definition, which is
        // why the constructor can set its default afterwards. Calling super first keeps the
        // parent's properties, such as the facing.
        super.method_9515(builder);
        builder.method_11667(CHANNEL);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult)
    {
        // Only the server opens the menu, and only for a ServerPlayer with the television's entity
        // at pos. The client side just answers success.
        if(!level.method_8608() && player instanceof class_3222 serverPlayer && level.method_8321(pos) instanceof LiquidCrystalDisplayTelevisionBlockEntity tv)
        {
            Services.PLATFORM.openMenu(serverPlayer, tv, pos);
        }
        return class_1269.method_29236(level.method_8608());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new LiquidCrystalDisplayTelevisionBlockEntity(pos, state);
    }
}
