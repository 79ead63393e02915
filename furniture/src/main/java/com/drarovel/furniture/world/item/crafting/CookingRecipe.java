/*
 * Holds a list of ingredients and an output stack; the Serializer builds it from the JSON "output"
 * object and the "ingredients" array. method_8115 tests the container's one stack against the
 * first ingredient. method_8110 hands out a copy of the output, while method_8116 returns the
 * stored stack itself. Type and Serializer each keep a single INSTANCE, which method_17716 and
 * method_8119 return.
 */
package com.drarovel.furniture.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9696;

/**
 * Recipe with one input ingredient, tested against the one input stack, and a fixed output stack.
 */
public class CookingRecipe implements class_1860<class_9696> {
    private final class_1799 output;

    private final class_2371<class_1856> recipeItems;

    public CookingRecipe(class_1799 output, class_2371<class_1856> recipeItems) {
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean method_8115(class_9696 container, class_1937 level) {
        // Matches on both sides: the microwave's client tick needs the match for its smoke. The
        // input is the one stack the microwave passes, and only the first ingredient is checked.
        return this.recipeItems.get(0).method_8093(container.comp_2676());
    }

    @Override
    public class_1799 method_8116(class_9696 container, class_7225.class_7874 registryAccess) {
        // Unlike method_8110, this hands back the stored stack without method_7972.
        return output;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return this.recipeItems;
    }

    @Override
    public class_1865<?> method_8119() {
        return CookingRecipe.Serializer.INSTANCE;
    }

    @Override
    public class_3956<?> method_17716() {
        return CookingRecipe.Type.INSTANCE;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Any width and height are accepted, including zero.
        return true;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registryAccess) {
        // method_7972 gives a new stack on every call.
        return output.method_7972();
    }

    @Override
    public boolean method_8118() {
        return true;
    }


    public static class Type implements class_3956<CookingRecipe> {
        /**
         * The private constructor leaves INSTANCE as the only Type.
         */
        private Type() { }
        public static final CookingRecipe.Type INSTANCE = new CookingRecipe.Type();
        public static final String ID = "cooking";
    }

    public static class Serializer implements class_1865<CookingRecipe> {
        public static final CookingRecipe.Serializer INSTANCE = new CookingRecipe.Serializer();
        public static final class_2960 ID = class_2960.method_60655("nfm", "cooking");


        @Override
        public CookingRecipe read(JsonObject serializedRecipe) {
            class_1799 output = class_1799.fromJson(serializedRecipe.getAsJsonObject("output"));

            JsonArray ingredients = serializedRecipe.getAsJsonArray("ingredients");

            // The list has a fixed size of 1 and starts filled with class_1856.field_9017, so the
            // loop reads only element 0. Extra JSON ingredients are ignored, and an empty array
            // makes JsonArray.get throw IndexOutOfBoundsException.
            class_2371<class_1856> inputs = class_2371.method_10213(1, class_1856.field_9017);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, class_1856.fromJson(ingredients.get(i)));
            }

            return new CookingRecipe(output, inputs);
        }
    }
}
