// Stand-in for the game's RecipeEntry (class_8786), not the game.
package net.minecraft;

/** A recipe with the id its file gave it. */
public record class_8786<T extends class_1860<?>>(class_2960 comp_1932, T comp_1933)
{
}
