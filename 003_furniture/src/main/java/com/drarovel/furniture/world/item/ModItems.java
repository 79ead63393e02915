package com.drarovel.furniture.world.item;

import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.ModBlocks;

import net.minecraft.class_1747;
import net.minecraft.class_1792;

public class ModItems
{
    static
    {
        ModBlocks.ALL.forEach((id, block) -> Services.REGISTRY.registerItem(id, () -> new class_1747(block.get(), new class_1792.class_1793())));
    }

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every block's
     * item after the blocks.
     */
    public static void init() {}
}
