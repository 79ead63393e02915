/*
 * Reuses class_1874 under the ModRecipeTypes.TOASTING type, changing only the icon stack, the
 * serializer and method_8118.
 */
package com.drarovel.furniture.world.item.crafting;

import com.drarovel.furniture.world.level.block.ModBlocks;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1874;
import net.minecraft.class_7709;

/**
 * Cooking recipe of the toasting type. Group, category, experience and cook time go straight to
 * class_1874.
 */
public class ToastingRecipe extends class_1874 {
    public ToastingRecipe(String group, class_7709 category, class_1856 ingredient, class_1799 result, float exp, int cookTime) {
        super(ModRecipeTypes.TOASTING.get(), group, category, ingredient, result, exp, cookTime);
    }

    public class_1799 method_17447() {
        // A new stack of ModBlocks.TOASTER_LIGHT is built on each call rather than kept in a
        // field.
        return new class_1799(ModBlocks.TOASTER_LIGHT.get());
    }

    public class_1865<?> method_8119() {
        return ModRecipeSerializers.TOASTING.get();
    }

    public boolean method_8118() {
        return true;
    }
}
