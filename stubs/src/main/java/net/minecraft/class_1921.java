// Stand-in for the game's RenderLayer (class_1921), not the game.
package net.minecraft;

/** How vertices are drawn; here a name and the texture drawn with. */
public record class_1921(String name, class_2960 texture)
{
    /** The game's getEntityCutout. */
    public static class_1921 method_23576(class_2960 texture)
    {
        return new class_1921("entity_cutout", texture);
    }

    @Override
    public String toString()
    {
        return this.name + "(" + this.texture + ")";
    }
}
