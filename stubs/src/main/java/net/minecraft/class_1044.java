// Stand-in for the game's AbstractTexture (class_1044), not the game.
package net.minecraft;

/** A texture the client can draw with. */
public abstract class class_1044 implements AutoCloseable
{
    @Override
    public void close()
    {
    }
}
