package com.drarovel.furniture.world.item.crafting;

import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.platform.RegistryHelper;

import java.util.function.Supplier;

import net.minecraft.class_1860;
import net.minecraft.class_3956;

public class ModRecipeTypes
{
    public static final Supplier<class_3956<ToastingRecipe>> TOASTING = register("toasting");
    public static final Supplier<class_3956<CookingRecipe>> COOKING = Services.REGISTRY.registerRecipeType(CookingRecipe.Type.ID, () -> CookingRecipe.Type.INSTANCE);
    public static final Supplier<class_3956<ChoppingRecipe>> CHOPPING = register("chopping");

    /**
     * A plain type per id, as the game makes its own; its name is the registered id.
     */
    private static <T extends class_1860<?>> Supplier<class_3956<T>> register(String id)
    {
        return Services.REGISTRY.registerRecipeType(id, () -> new class_3956<T>()
        {
            @Override
            public String toString()
            {
                return RegistryHelper.MOD_ID + ":" + id;
            }
        });
    }

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every type.
     */
    public static void init() {}
}
