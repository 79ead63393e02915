// Stand-in for the game's NbtInt (class_2497), not the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2497 extends class_2514
{
    private final int value;

    private class_2497(int value)
    {
        this.value = value;
    }

    public static class_2497 method_23247(int value)
    {
        // Each call gives a new object here; the game reuses cached instances from -128 to 1024.
        return new class_2497(value);
    }

    @Override
    public Number method_10702()
    {
        return this.value;
    }

    @Override
    public byte method_10711()
    {
        return 3;
    }

    @Override
    public class_2497 method_10707()
    {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeInt(this.value);
    }

    @Override
    public String toString()
    {
        return this.value + "";
    }
}
