// Stand-in for the game's ModelTransformationMode (class_811), not the game.
package net.minecraft;

/** How an item model is posed for where it is drawn. */
public enum class_811
{
    field_4319("fixed");

    private final String name;

    class_811(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
