// Stand-in for the game's NbtFloat (class_2494), not the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2494 extends class_2514
{
    private final float value;

    private class_2494(float value)
    {
        this.value = value;
    }

    public static class_2494 method_23244(float value)
    {
        // Each call gives a new object here; the game shares one instance for zero.
        return new class_2494(value);
    }

    @Override
    public Number method_10702()
    {
        return this.value;
    }

    @Override
    public byte method_10711()
    {
        return 5;
    }

    @Override
    public class_2494 method_10707()
    {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeFloat(this.value);
    }

    @Override
    public String toString()
    {
        return this.value + "f";
    }
}
