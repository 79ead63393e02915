// Stand-in for the game's Sprite (class_1058), not the game.
package net.minecraft;

/** A texture on the particle atlas, known here by its id. */
public final class class_1058
{
    private final class_2960 id;

    public class_1058(class_2960 id)
    {
        this.id = id;
    }

    @Override
    public String toString()
    {
        return this.id.toString();
    }
}
