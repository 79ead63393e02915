// Stand-in for the game's NbtShort (class_2516), not the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2516 extends class_2514
{
    private final short value;

    private class_2516(short value)
    {
        this.value = value;
    }

    public static class_2516 method_23254(short value)
    {
        // Each call gives a new object here; the game reuses cached instances from -128 to 1024.
        return new class_2516(value);
    }

    @Override
    public Number method_10702()
    {
        return this.value;
    }

    @Override
    public byte method_10711()
    {
        return 2;
    }

    @Override
    public class_2516 method_10707()
    {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeShort(this.value);
    }

    @Override
    public String toString()
    {
        return this.value + "s";
    }
}
