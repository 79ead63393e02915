package com.drarovel.furniture.world.item.crafting;

import com.drarovel.furniture.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_3957;

public class ModRecipeSerializers
{
    /**
     * Toasting files read as the game's cooking recipes, with 200 ticks when they name no cooking
     * time; the toaster toasts in half of it.
     */
    public static final Supplier<class_3957<ToastingRecipe>> TOASTING = Services.REGISTRY.registerRecipeSerializer("toasting", () -> new class_3957<>(ToastingRecipe::new, 200));
    public static final Supplier<CookingRecipe.Serializer> COOKING = Services.REGISTRY.registerRecipeSerializer(CookingRecipe.Serializer.ID.method_12832(), () -> CookingRecipe.Serializer.INSTANCE);
    public static final Supplier<ChoppingRecipe.Serializer> CHOPPING = Services.REGISTRY.registerRecipeSerializer(ChoppingRecipe.Serializer.ID.method_12832(), () -> ChoppingRecipe.Serializer.INSTANCE);

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every serializer.
     */
    public static void init() {}
}
