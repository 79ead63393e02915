package com.drarovel.furniture.world.item.crafting;

import com.google.gson.JsonObject;
import com.drarovel.furniture.world.level.block.ModBlocks;

import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_9326;
import net.minecraft.class_9696;

/**
 * Recipe with one input ingredient, tested against input slot 0, and a fixed result stack.
 */
public class ChoppingRecipe implements class_1860<class_9696> {

    public final class_1856 base;
    public final class_1799 result;

    public ChoppingRecipe(class_1856 base, class_1799 result) {
        this.base = base;
        this.result = result;
    }

    @Override
    public boolean method_8115(class_9696 container, class_1937 level) {
        // Only slot 0 is tested, so other slots in the input never affect the match.
        return this.base.method_8093(container.method_59984(0));
    }

    @Override
    public class_1799 method_8116(class_9696 container, class_7225.class_7874 registryAccess) {
        // The input's components, when it has any, are applied with method_59692 onto the stack
        // built from result, so item data on the input carries over to the output. No components
        // leave the output exactly as method_7972 gives it.
        class_1799 itemStack = this.result.method_7972();
        class_9326 components = container.method_59984(0).method_57380();
        if (!components.method_57848()) {
            itemStack.method_59692(components);
        }
        return itemStack;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Any grid of at least two cells fits, e.g. 1x2 gives 2 and passes, while 1x1 gives 1 and
        // is rejected.
        return width * height >= 2;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registryAccess) {
        return this.result;
    }

    @Override
    public class_1799 method_17447() {
        // Always the oak chopping board, whichever chopping recipe this is.
        return new class_1799(ModBlocks.CHOPPING_BOARD_OAK.get());
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipeSerializers.CHOPPING.get();
    }

    @Override
    public class_3956<?> method_17716() {
        return ModRecipeTypes.CHOPPING.get();
    }

    @Override
    public boolean method_31584() {
        // True when base has no elements, so a recipe whose ingredient resolves to nothing is
        // flagged.
        return Stream.of(this.base).anyMatch((ingredient) -> ingredient.method_8103());
    }

    public boolean method_8118() {
        return true;
    }

    public static class Serializer implements class_1865<ChoppingRecipe> {

        public static final Serializer INSTANCE = new Serializer();
        public static final class_2960 ID = class_2960.method_60655("nfm", "chopping");

        /**
         * Reads the "base" and "result" members of the JSON object.
         */
        public ChoppingRecipe read(JsonObject jsonObject) {
            class_1856 ingredient = class_1856.fromJson(jsonObject.getAsJsonObject("base"));
            class_1799 itemStack = class_1799.fromJson(jsonObject.getAsJsonObject("result"));
            return new ChoppingRecipe(ingredient, itemStack);
        }
    }
}
