// Stand-in for the game's CookingRecipeCategory (class_7709), not the game.
package net.minecraft;

public enum class_7709
{
    field_40242("food"),
    field_40243("blocks"),
    field_40244("misc");

    private final String name;

    class_7709(String name)
    {
        this.name = name;
    }

    /** The category a recipe file names; an unknown name throws. */
    public static class_7709 byName(String name)
    {
        for(class_7709 category : values())
        {
            if(category.name.equals(name))
            {
                return category;
            }
        }
        throw new IllegalArgumentException("Unknown cooking category '" + name + "'");
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
