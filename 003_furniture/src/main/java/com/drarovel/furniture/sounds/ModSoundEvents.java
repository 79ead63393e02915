package com.drarovel.furniture.sounds;

import com.drarovel.furniture.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_3414;

public class ModSoundEvents
{
    public static final Supplier<class_3414> BLOCK_CHOPPING_BOARD_KNIFE_CHOP = Services.REGISTRY.registerSoundEvent("block.chopping_board.knife_chop");

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every sound.
     */
    public static void init() {}
}
