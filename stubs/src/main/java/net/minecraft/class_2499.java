// Stand-in for the game's NbtList (class_2499), not the game.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.AbstractList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

/** A list of NBT values all of one type; the type is set by the first value added. */
public class class_2499 extends AbstractList<class_2520> implements class_2520
{
    private final List<class_2520> values = new ArrayList<>();
    private byte heldType;

    public class_2499()
    {
    }

    /** The type of the values, 0 while empty. */
    public byte method_10601()
    {
        return this.heldType;
    }

    @Override
    public class_2520 get(int index)
    {
        return this.values.get(index);
    }

    @Override
    public int size()
    {
        return this.values.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element)
    {
        Objects.checkIndex(index, this.values.size());
        this.checkType(element, true);
        return this.values.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element)
    {
        this.checkType(element, false);
        this.values.add(index, element);
        this.heldType = element.method_10711();
    }

    @Override
    public class_2520 remove(int index)
    {
        class_2520 removed = this.values.remove(index);
        if(this.values.isEmpty())
        {
            this.heldType = 0;
        }
        return removed;
    }

    private void checkType(class_2520 element, boolean replacing)
    {
        if(element == null)
        {
            throw new NullPointerException("NbtList values cannot be null");
        }
        // Replacing the only value of a one-value list may change the list's type here, while the
        // game's set rejects any type but the one held.
        boolean free = this.values.isEmpty() || (replacing && this.values.size() == 1);
        if(!free && element.method_10711() != this.heldType)
        {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + this.heldType);
        }
        if(replacing && free)
        {
            this.heldType = element.method_10711();
        }
    }

    /** The compound at index, or a new empty one when that value is not a compound. */
    public class_2487 method_10602(int index)
    {
        if(index >= 0 && index < this.values.size() && this.values.get(index) instanceof class_2487 compound)
        {
            return compound;
        }
        return new class_2487();
    }

    /** The string at index, or "" when that value is not a string. */
    public String method_10608(int index)
    {
        // An in-range value that is not a string gives "" here, while the game's getString returns
        // that value's SNBT text.
        if(index >= 0 && index < this.values.size() && this.values.get(index) instanceof class_2519 string)
        {
            return string.method_10714();
        }
        return "";
    }

    /** The int at index, or 0 when that value is not an int. */
    public int method_10600(int index)
    {
        if(index >= 0 && index < this.values.size() && this.values.get(index) instanceof class_2497 value)
        {
            return value.method_10701();
        }
        return 0;
    }

    @Override
    public byte method_10711()
    {
        return 9;
    }

    @Override
    public class_2499 method_10707()
    {
        class_2499 copy = new class_2499();
        for(class_2520 value : this.values)
        {
            copy.add(value.method_10707());
        }
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeByte(this.values.isEmpty() ? 0 : this.heldType);
        out.writeInt(this.values.size());
        for(class_2520 value : this.values)
        {
            value.write(out);
        }
    }

    static class_2499 readPayload(DataInput in, int depth) throws IOException
    {
        byte type = in.readByte();
        int length = in.readInt();
        if(length < 0 || (type == 0 && length > 0))
        {
            throw new IOException("Bad NBT list: type " + type + ", length " + length);
        }
        class_2499 list = new class_2499();
        for(int i = 0; i < length; i++)
        {
            list.add(class_2520.read(type, in, depth + 1));
        }
        return list;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof class_2499 list && list.values.equals(this.values);
    }

    @Override
    public int hashCode()
    {
        return this.values.hashCode();
    }

    @Override
    public String toString()
    {
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        for(class_2520 value : this.values)
        {
            joiner.add(value.toString());
        }
        return joiner.toString();
    }
}
