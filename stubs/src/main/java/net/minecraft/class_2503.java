// Stand-in for the game's NbtLong (class_2503), not the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2503 extends class_2514
{
    private final long value;

    private class_2503(long value)
    {
        this.value = value;
    }

    public static class_2503 method_23251(long value)
    {
        // Each call gives a new object here; the game reuses cached instances from -128 to 1024.
        return new class_2503(value);
    }

    @Override
    public Number method_10702()
    {
        return this.value;
    }

    @Override
    public byte method_10711()
    {
        return 4;
    }

    @Override
    public class_2503 method_10707()
    {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeLong(this.value);
    }

    @Override
    public String toString()
    {
        return this.value + "L";
    }
}
