package com.drarovel.furniture.world.item;

import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.ModBlocks;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1755;
import net.minecraft.class_1792;

public class ModItems
{
    static
    {
        ModBlocks.ALL.forEach((id, block) -> Services.REGISTRY.registerItem(id, () -> new class_1747(block.get(), new class_1792.class_1793())));
    }

    public static final Supplier<class_1755> SOAPY_WATER_BUCKET = Services.REGISTRY.registerItem("soapy_water_bucket", () -> new class_1755(ModFluids.SOAPY_WATER.get(), new class_1792.class_1793().method_7889(1)));
    public static final Supplier<class_1755> SUPER_SOAPY_WATER_BUCKET = Services.REGISTRY.registerItem("super_soapy_water_bucket", () -> new class_1755(ModFluids.SUPER_SOAPY_WATER.get(), new class_1792.class_1793().method_7889(1)));
    /**
     * The printer's ink: 5000 characters, one point of damage for each character printed.
     */
    public static final Supplier<class_1792> INK_CARTRIDGE = Services.REGISTRY.registerItem("ink_cartridge", () -> new class_1792(new class_1792.class_1793().method_7895(5000)));

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every block's
     * item after the blocks.
     */
    public static void init() {}
}
