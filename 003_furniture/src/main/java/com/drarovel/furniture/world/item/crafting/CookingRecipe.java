package com.drarovel.furniture.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Recipe with one input ingredient, tested against container slot 1, and a fixed output stack.
 */
public class CookingRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;

    private final NonNullList<Ingredient> recipeItems;

    public CookingRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Whenever level.m_5776_() is true this never matches, whatever the container holds.
        if(level.m_5776_()) {
            return false;
        }

        // The input is read from slot 1, not slot 0, and only the first ingredient is checked.
        return this.recipeItems.get(0).test(container.m_8020_(1));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer simpleContainer, RegistryAccess registryAccess) {
        // Unlike m_8043_, this hands back the stored stack without m_41777_.
        return output;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.recipeItems;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }


    @Override
    public RecipeSerializer<?> m_7707_() {
        return CookingRecipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return CookingRecipe.Type.INSTANCE;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Fits any grid size.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return output.m_41777_();
    }

    @Override
    public boolean m_5598_() {
        return true;
    }


    /**
     * Single shared instance, and the private constructor keeps it the only one.
     */
    public static class Type implements RecipeType<CookingRecipe> {
        private Type() { }
        public static final CookingRecipe.Type INSTANCE = new CookingRecipe.Type();
        public static final String ID = "cooking";
    }

    public static class Serializer implements RecipeSerializer<CookingRecipe> {
        public static final CookingRecipe.Serializer INSTANCE = new CookingRecipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("nfm", "cooking");


        @Override
        public CookingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(serializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(serializedRecipe, "ingredients");

            // The list always has exactly one entry, so only element 0 of "ingredients" is read
            // and extra elements are ignored. An empty array makes ingredients.get(0) throw.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new CookingRecipe(recipeId, output, inputs);
        }

        @Nullable
        @Override
        public CookingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf friendlyByteBuf) {
            // The list is sized by the count that m_6178_ writes first. Then that many ingredients
            // follow, then the output stack.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(friendlyByteBuf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(friendlyByteBuf));
            }

            ItemStack output = friendlyByteBuf.m_130267_();
            return new CookingRecipe(recipeId, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf friendlyByteBuf, CookingRecipe cookingRecipe) {
            friendlyByteBuf.writeInt(cookingRecipe.m_7527_().size());
            for (Ingredient ingredient : cookingRecipe.m_7527_()) {
                ingredient.m_43923_(friendlyByteBuf);
            }
            // Written after the ingredients to match the read order in m_8005_. Passing null works
            // because m_8043_ never uses its argument.
            friendlyByteBuf.writeItemStack(cookingRecipe.m_8043_(null), false);
        }
    }
}
