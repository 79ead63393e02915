// Stand-in for the game's NbtByte (class_2481), not the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2481 extends class_2514
{
    private final byte value;

    private class_2481(byte value)
    {
        this.value = value;
    }

    public static class_2481 method_23233(byte value)
    {
        // Each call builds a new object, where the game hands back one shared cached instance per
        // byte value.
        return new class_2481(value);
    }

    /** 1b for true, 0b for false. */
    public static class_2481 method_23234(boolean value)
    {
        return new class_2481((byte)(value ? 1 : 0));
    }

    @Override
    public Number method_10702()
    {
        return this.value;
    }

    @Override
    public byte method_10711()
    {
        return 1;
    }

    @Override
    public class_2481 method_10707()
    {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeByte(this.value);
    }

    @Override
    public String toString()
    {
        return this.value + "b";
    }
}
