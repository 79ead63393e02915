// Stand-in for the game's ClientRecipeBook (class_299), not the game.
package net.minecraft;

/** The client's recipe book, which files each recipe it receives under a group. */
public class class_299
{
    /**
     * The game's getGroupForRecipe. The game files its own recipe types (crafting, smelting,
     * campfire...) by type; none of them exist in the stand-in, and any other type is UNKNOWN.
     */
    private static class_314 method_1400(class_1860<?> recipe)
    {
        return class_314.field_25625;
    }

    /** The group a received recipe is filed under. */
    public static class_314 groupOf(class_8786<?> entry)
    {
        return method_1400(entry.comp_1933());
    }
}
