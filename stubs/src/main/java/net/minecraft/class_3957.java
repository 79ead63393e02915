// Stand-in for the game's CookingRecipeSerializer (class_3957), not the game.
package net.minecraft;

import com.google.gson.JsonObject;

/** Reads a cooking recipe's file: group, category, ingredient, result, experience and cooking time. */
public class class_3957<T extends class_1874> implements class_1865<T>
{
    private final class_3958<T> recipeFactory;
    private final int cookingTime;

    public class_3957(class_3958<T> recipeFactory, int cookingTime)
    {
        this.recipeFactory = recipeFactory;
        this.cookingTime = cookingTime;
    }

    @Override
    public T read(JsonObject json)
    {
        String group = json.has("group") ? json.get("group").getAsString() : "";
        class_7709 category = class_7709.byName(json.has("category") ? json.get("category").getAsString() : "misc");
        class_1856 ingredient = class_1856.fromJson(json.get("ingredient"));
        class_1799 result = class_1799.fromJson(json.getAsJsonObject("result"));
        float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
        int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : this.cookingTime;
        return this.recipeFactory.create(group, category, ingredient, result, experience, time);
    }

    /** The game's CookingRecipeSerializer.RecipeFactory. */
    @FunctionalInterface
    public interface class_3958<T extends class_1874>
    {
        T create(String group, class_7709 category, class_1856 ingredient, class_1799 result, float experience, int cookingTime);
    }
}
