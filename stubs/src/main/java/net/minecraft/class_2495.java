// Stand-in for the game's NbtIntArray (class_2495), not the game.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.StringJoiner;

/**
 * Not a list here, unlike the game's int array, which is also a list of its ints.
 */
public final class class_2495 implements class_2520
{
    private final int[] value;

    public class_2495(int[] value)
    {
        // The array is copied here and in the getter, where the game's constructor and getter
        // share it with the caller.
        this.value = value.clone();
    }

    /** A copy of the values. */
    public int[] method_10588()
    {
        return this.value.clone();
    }

    @Override
    public byte method_10711()
    {
        return 11;
    }

    @Override
    public class_2495 method_10707()
    {
        return new class_2495(this.value);
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeInt(this.value.length);
        for(int i : this.value)
        {
            out.writeInt(i);
        }
    }

    static class_2495 readPayload(DataInput in) throws IOException
    {
        int length = in.readInt();
        if(length < 0)
        {
            throw new IOException("Negative int array length " + length);
        }
        int[] values = new int[length];
        for(int i = 0; i < length; i++)
        {
            values[i] = in.readInt();
        }
        return new class_2495(values);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof class_2495 array && Arrays.equals(array.value, this.value);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(this.value);
    }

    @Override
    public String toString()
    {
        StringJoiner joiner = new StringJoiner(",", "[I;", "]");
        for(int i : this.value)
        {
            joiner.add(Integer.toString(i));
        }
        return joiner.toString();
    }
}
