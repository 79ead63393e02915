/*
 * Boots a fresh game and records, for every recipe entry the client's recipe book holds, the group
 * the client recipe book puts it in; the cooking recipe lands in the campfire group and the
 * chopping and toasting ones stay unknown.
 */
package com.drarovel.furniture.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovel.furniture.TestWorld;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_299;
import net.minecraft.class_8786;

import org.junit.jupiter.api.Test;

import standin.Game;

class ClientRecipeBookMixinTest
{
    @Test
    void cookingRecipesLandInCampfireOthersKeepTheirOwnGroup()
    {
        TestWorld.fresh();
        Map<String, String> groups = new TreeMap<>();
        for(class_8786<?> entry : Game.client().method_8433().entries())
        {
            groups.put(entry.comp_1932().toString(), class_299.groupOf(entry).toString());
        }
        // The expected map has exactly three entries, so any further recipe on the client also
        // fails the test.
        assertEquals(Map.of("nfm:chopping_wheat", "UNKNOWN", "nfm:cooking_beef", "CAMPFIRE", "nfm:toasting_potato", "UNKNOWN"), groups);
    }
}
