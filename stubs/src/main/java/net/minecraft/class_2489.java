// Stand-in for the game's NbtDouble (class_2489), not the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2489 extends class_2514
{
    private final double value;

    private class_2489(double value)
    {
        this.value = value;
    }

    public static class_2489 method_23241(double value)
    {
        // Each call gives a new object here; the game shares one instance for zero.
        return new class_2489(value);
    }

    @Override
    public Number method_10702()
    {
        return this.value;
    }

    @Override
    public byte method_10711()
    {
        return 6;
    }

    @Override
    public class_2489 method_10707()
    {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeDouble(this.value);
    }

    @Override
    public String toString()
    {
        return this.value + "d";
    }
}
