/*
 * Registers two soapy liquids, each made of a source fluid, a flowing fluid and a liquid block
 * that copies the settings of class_2246.field_10382. The fluids and blocks point at one another
 * only through lambdas that run when called. That way a fluid can name its flowing form and its
 * block before those fields hold a value, and each block fetches its source fluid only when it is
 * built. The source and flowing fluids of one kind share the same flowing fluid and the same
 * block.
 */
package com.drarovel.furniture.world.level.fluid;

import com.drarovel.furniture.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_2246;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4970;

public class ModFluids
{
    /**
     * Source form: the flag is true, and method_15750 returns SOAPY_WATER_FLOWING.
     */
    public static final Supplier<SoapyFluid> SOAPY_WATER = Services.REGISTRY.registerFluid("soapy_water", () -> new SoapyFluid(true, () -> ModFluids.SOAPY_WATER_FLOWING.get(), () -> ModFluids.SOAPY_WATER_BLOCK.get()));
    /**
     * The flowing form names itself as its own flowing fluid.
     */
    public static final Supplier<SoapyFluid> SOAPY_WATER_FLOWING = Services.REGISTRY.registerFluid("flowing_soapy_water", () -> new SoapyFluid(false, () -> ModFluids.SOAPY_WATER_FLOWING.get(), () -> ModFluids.SOAPY_WATER_BLOCK.get()));
    public static final Supplier<SoapyFluid> SUPER_SOAPY_WATER = Services.REGISTRY.registerFluid("super_soapy_water", () -> new SoapyFluid(true, () -> ModFluids.SUPER_SOAPY_WATER_FLOWING.get(), () -> ModFluids.SUPER_SOAPY_WATER_BLOCK.get()));
    public static final Supplier<SoapyFluid> SUPER_SOAPY_WATER_FLOWING = Services.REGISTRY.registerFluid("flowing_super_soapy_water", () -> new SoapyFluid(false, () -> ModFluids.SUPER_SOAPY_WATER_FLOWING.get(), () -> ModFluids.SUPER_SOAPY_WATER_BLOCK.get()));

    /**
     * The block wraps the source fluid, and SOAPY_WATER.get() runs only when the registry builds
     * the block.
     */
    public static final Supplier<class_2404> SOAPY_WATER_BLOCK = Services.REGISTRY.registerBlock("soapy_water", () -> new class_2404(SOAPY_WATER.get(), class_4970.class_2251.method_9630(class_2246.field_10382)));
    public static final Supplier<class_2404> SUPER_SOAPY_WATER_BLOCK = Services.REGISTRY.registerBlock("super_soapy_water", () -> new class_2404(SUPER_SOAPY_WATER.get(), class_4970.class_2251.method_9630(class_2246.field_10382)));

    /**
     * Empty on purpose; calling it forces class initialisation, which registers the fluids and
     * their blocks.
     */
    public static void init() {}

    /**
     * A soapy fluid, source or flowing. Its flowing form and its block are looked up when asked,
     * since they are registered after it.
     */
    public static class SoapyFluid extends class_3609
    {
        private final boolean source;
        private final Supplier<? extends class_3611> flowing;
        private final Supplier<? extends class_2404> block;

        public SoapyFluid(boolean source, Supplier<? extends class_3611> flowing, Supplier<? extends class_2404> block)
        {
            this.source = source;
            this.flowing = flowing;
            this.block = block;
        }

        @Override
        public class_3611 method_15750()
        {
            return this.flowing.get();
        }

        @Override
        protected class_2680 method_15790(class_3610 state)
        {
            // A source maps to block level 0 and the flowing fluid to level 1. The state argument
            // is not read, so every flowing state gives 1.
            return this.block.get().method_9564().method_11657(class_2404.field_11278, this.source ? 0 : 1);
        }

        @Override
        protected boolean method_15793(class_3610 state)
        {
            // Whether a state counts as a source comes from the constructor flag alone.
            return this.source;
        }
    }
}
