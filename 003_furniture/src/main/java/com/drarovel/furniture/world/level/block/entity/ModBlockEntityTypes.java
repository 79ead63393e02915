package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

public class ModBlockEntityTypes
{
    public static final Supplier<class_2591<WallCabinetBlockEntity>> WALL_CABINET = register("wall_cabinet", WallCabinetBlockEntity::new, ModBlocks.WALL_CABINET);
    public static final Supplier<class_2591<BinBlockEntity>> BIN = register("bin", BinBlockEntity::new, ModBlocks.BIN);

    private static <T extends class_2586> Supplier<class_2591<T>> register(String id, class_2591.class_5559<T> factory, Supplier<? extends class_2248> block)
    {
        return Services.REGISTRY.registerBlockEntityType(id, () -> class_2591.class_2592.<T>method_20528(factory, block.get()).method_11034(null));
    }

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every type.
     */
    public static void init() {}
}
