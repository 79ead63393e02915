// Stand-in for the game's RecipeSerializer (class_1865), not the game.
package net.minecraft;

import com.google.gson.JsonObject;

/**
 * Makes a recipe from its file. The game reads with a codec (DataFixerUpper, not on Maven Central);
 * here each serializer reads the file's JSON with gson.
 */
public interface class_1865<T extends class_1860<?>>
{
    T read(JsonObject json);
}
