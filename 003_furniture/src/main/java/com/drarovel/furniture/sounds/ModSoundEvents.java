package com.drarovel.furniture.sounds;

import com.drarovel.furniture.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_3414;

public class ModSoundEvents
{
    /**
     * Empty on purpose; calling it forces class initialisation, which registers every sound.
     */
    public static void init() {}
}
