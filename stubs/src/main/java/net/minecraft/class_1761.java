// Stand-in for the game's ItemGroup (class_1761), not the game.
package net.minecraft;

public class class_1761
{
    private final String id;

    public class_1761(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }
}
