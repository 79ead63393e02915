// Stand-in for the game's ShaderProgram (class_5944), not the game.
package net.minecraft;

/** A shader program, known here by its name only. */
public class class_5944
{
    private final String name;

    public class_5944(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
