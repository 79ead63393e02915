// Stand-in for the game's ComponentType (class_9331), not the game.
package net.minecraft;

/** A named key for a value an item stack carries. */
public final class class_9331<T>
{
    private final String name;

    public class_9331(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
