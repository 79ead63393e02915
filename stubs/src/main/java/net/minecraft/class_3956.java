// Stand-in for the game's RecipeType (class_3956), not the game.
package net.minecraft;

/** A kind of recipe; the recipe manager finds recipes by it. */
public interface class_3956<T extends class_1860<?>>
{
}
