/*
 * Looks up the mod's cooking recipe type in the server and then the client world after a fresh
 * boot, checks the result item a single-stack input gives, and checks that an input with no
 * cooking recipe finds no match.
 */
package com.drarovel.furniture.world.item.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.drarovel.furniture.TestWorld;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_9696;

import org.junit.jupiter.api.Test;

import standin.Game;

class CookingRecipeTest
{
    @Test
    void cookingMatchesTheOneInputStackOnBothSides()
    {
        TestWorld.fresh();
        // The same lookups run on both sides, so each world's recipe manager must hold the cooking
        // recipes.
        for(class_1937 world : new class_1937[]{Game.server(), Game.client()})
        {
            class_9696 beef = new class_9696(new class_1799(class_1802.field_8046));
            CookingRecipe recipe = world.method_8433().method_8132(ModRecipeTypes.COOKING.get(), beef, world).orElseThrow().comp_1933();
            assertEquals(class_1802.field_8176, recipe.method_8110(world.method_30349()).method_7909());
            assertFalse(world.method_8433().method_8132(ModRecipeTypes.COOKING.get(), new class_9696(new class_1799(class_1802.field_8567)), world).isPresent());
        }
    }
}
