package com.drarovel.furniture.item.crafting;

import com.drarovel.furniture.core.ModBlocks;
import com.drarovel.furniture.core.ModRecipeSerializers;
import com.drarovel.furniture.core.ModRecipeTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Cooking recipe of the toasting type. Group, category, experience and cook time go straight to
 * AbstractCookingRecipe.
 */
public class ToastingRecipe extends AbstractCookingRecipe {
    public ToastingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float exp, int cookTime) {
        super(ModRecipeTypes.TOASTING.get(), id, group, category, ingredient, result, exp, cookTime);
    }

    public ItemStack m_8042_() {
        // Always the light toaster, for every toasting recipe.
        return new ItemStack(ModBlocks.TOASTER_LIGHT.get());
    }

    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.TOASTING.get();
    }

    public boolean m_5598_() {
        return true;
    }
}
