/*
 * Registers a "shower" particle type through Services.REGISTRY when the class initialises, so
 * calling the empty init() triggers that registration.
 */
package com.drarovel.furniture.client.particle;

import com.drarovel.furniture.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_2400;

public class ModParticleTypes
{
    public static final Supplier<class_2400> SHOWER = Services.REGISTRY.registerParticleType("shower", () -> new class_2400(false));

    public static void init() {}
}
