// Stand-in for the game's Potion (class_1842), not the game.
package net.minecraft;

/** A kind of potion, by name. */
public class class_1842
{
    private final String name;

    public class_1842(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
