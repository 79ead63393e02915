// Stand-in for the game's RecipeInput (class_9695), not the game.
package net.minecraft;

/** What a recipe is matched against: a few stacks by slot. */
public interface class_9695
{
    class_1799 method_59984(int slot);

    int method_59983();
}
