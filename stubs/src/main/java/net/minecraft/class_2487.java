// Stand-in for the game's NbtCompound (class_2487), not the game.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

/**
 * Named NBT values. Getters of a missing key or of a value of another type give the type's empty
 * value (0, false, "", a new compound or list, an empty array), as the game does.
 */
public class class_2487 implements class_2520
{
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

    private final Map<String, class_2520> entries = new HashMap<>();

    public class_2487()
    {
    }

    @Nullable
    public class_2520 method_10566(String key, class_2520 element)
    {
        if(element == null)
        {
            // Here a null value throws NullPointerException, while the game throws
            // IllegalArgumentException for it.
            throw new NullPointerException("Null NBT value for " + key);
        }
        return this.entries.put(key, element);
    }

    @Nullable
    public class_2520 method_10580(String key)
    {
        return this.entries.get(key);
    }

    public void method_10567(String key, byte value)
    {
        this.entries.put(key, class_2481.method_23233(value));
    }

    public void method_10575(String key, short value)
    {
        this.entries.put(key, class_2516.method_23254(value));
    }

    public void method_10569(String key, int value)
    {
        this.entries.put(key, class_2497.method_23247(value));
    }

    public void method_10544(String key, long value)
    {
        this.entries.put(key, class_2503.method_23251(value));
    }

    public void method_10548(String key, float value)
    {
        this.entries.put(key, class_2494.method_23244(value));
    }

    public void method_10549(String key, double value)
    {
        this.entries.put(key, class_2489.method_23241(value));
    }

    public void method_10582(String key, String value)
    {
        this.entries.put(key, class_2519.method_23256(value));
    }

    /** Stored as a byte, 1 or 0. */
    public void method_10556(String key, boolean value)
    {
        this.entries.put(key, class_2481.method_23234(value));
    }

    public void method_10539(String key, int[] value)
    {
        this.entries.put(key, new class_2495(value));
    }

    public byte method_10571(String key)
    {
        return this.entries.get(key) instanceof class_2514 number ? number.method_10698() : 0;
    }

    public short method_10568(String key)
    {
        return this.entries.get(key) instanceof class_2514 number ? number.method_10696() : 0;
    }

    public int method_10550(String key)
    {
        return this.entries.get(key) instanceof class_2514 number ? number.method_10701() : 0;
    }

    public long method_10537(String key)
    {
        return this.entries.get(key) instanceof class_2514 number ? number.method_10699() : 0L;
    }

    public float method_10583(String key)
    {
        return this.entries.get(key) instanceof class_2514 number ? number.method_10700() : 0.0F;
    }

    public double method_10574(String key)
    {
        return this.entries.get(key) instanceof class_2514 number ? number.method_10697() : 0.0;
    }

    public boolean method_10577(String key)
    {
        return this.method_10571(key) != 0;
    }

    public String method_10558(String key)
    {
        return this.entries.get(key) instanceof class_2519 string ? string.method_10714() : "";
    }

    /** A copy of the stored ints. */
    public int[] method_10561(String key)
    {
        return this.entries.get(key) instanceof class_2495 array ? array.method_10588() : new int[0];
    }

    /** The stored compound itself (changes go into this one), or a new unattached one. */
    public class_2487 method_10562(String key)
    {
        return this.entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /** The stored list when it holds the given type (or is empty), else a new unattached one. */
    public class_2499 method_10554(String key, int type)
    {
        if(this.entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type))
        {
            return list;
        }
        return new class_2499();
    }

    /** The type id stored under key, 0 when absent. */
    public byte method_10540(String key)
    {
        class_2520 element = this.entries.get(key);
        return element == null ? 0 : element.method_10711();
    }

    public boolean method_10545(String key)
    {
        return this.entries.containsKey(key);
    }

    /** True when key holds that type; type 99 matches any number. */
    public boolean method_10573(String key, int type)
    {
        byte stored = this.method_10540(key);
        if(stored == type)
        {
            return true;
        }
        return type == 99 && stored >= 1 && stored <= 6;
    }

    public void method_10551(String key)
    {
        this.entries.remove(key);
    }

    public boolean method_10546()
    {
        return this.entries.isEmpty();
    }

    public Set<String> method_10541()
    {
        // An unmodifiable view here; the game returns the map's own key set, so removing through
        // it works there but throws here.
        return Collections.unmodifiableSet(this.entries.keySet());
    }

    /** A deep copy. */
    public class_2487 method_10553()
    {
        class_2487 copy = new class_2487();
        for(Map.Entry<String, class_2520> entry : this.entries.entrySet())
        {
            copy.entries.put(entry.getKey(), entry.getValue().method_10707());
        }
        return copy;
    }

    @Override
    public class_2487 method_10707()
    {
        return this.method_10553();
    }

    @Override
    public byte method_10711()
    {
        return 10;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        for(Map.Entry<String, class_2520> entry : this.entries.entrySet())
        {
            out.writeByte(entry.getValue().method_10711());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    static class_2487 readPayload(DataInput in, int depth) throws IOException
    {
        class_2487 compound = new class_2487();
        byte type;
        while((type = in.readByte()) != 0)
        {
            String key = in.readUTF();
            compound.entries.put(key, class_2520.read(type, in, depth + 1));
        }
        return compound;
    }

    /** Writes the compound as a root NBT value (type, empty name, payload). */
    public static void write(class_2487 compound, DataOutput out) throws IOException
    {
        out.writeByte(10);
        out.writeUTF("");
        compound.write(out);
    }

    /** Reads a root compound written by {@link #write(class_2487, DataOutput)}. */
    public static class_2487 read(DataInput in) throws IOException
    {
        byte type = in.readByte();
        if(type != 10)
        {
            throw new IOException("Root NBT value is not a compound but type " + type);
        }
        in.readUTF();
        return readPayload(in, 0);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof class_2487 compound && compound.entries.equals(this.entries);
    }

    @Override
    public int hashCode()
    {
        return this.entries.hashCode();
    }

    /** SNBT with the keys sorted, e.g. {a:1,b:"x"}. */
    @Override
    public String toString()
    {
        List<String> keys = new ArrayList<>(this.entries.keySet());
        Collections.sort(keys);
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        for(String key : keys)
        {
            String shownKey = SIMPLE_KEY.matcher(key).matches() ? key : class_2519.quote(key);
            joiner.add(shownKey + ":" + this.entries.get(key));
        }
        return joiner.toString();
    }
}
