// Stand-in for the game's RecipeBookGroup (class_314), not the game.
package net.minecraft;

/** The tabs of the client's recipe book a recipe can be filed under. */
public enum class_314
{
    field_17765("CAMPFIRE"),
    field_25625("UNKNOWN");

    private final String name;

    class_314(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
