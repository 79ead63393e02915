// Stand-in for the game's ComponentType (class_9331), not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

/** A named key for a value an item stack carries; saved with the stack when it says how. */
public final class class_9331<T>
{
    private static final Map<String, class_9331<?>> BY_NAME = new HashMap<>();

    private final String name;
    @Nullable
    private final Function<T, class_2520> write;
    @Nullable
    private final Function<class_2520, T> read;

    public class_9331(String name)
    {
        this(name, null, null);
    }

    /** Stand-in: a type whose values are saved as NBT by these functions, in place of the game's codec. */
    public class_9331(String name, @Nullable Function<T, class_2520> write, @Nullable Function<class_2520, T> read)
    {
        this.name = name;
        this.write = write;
        this.read = read;
        BY_NAME.put(name, this);
    }

    @Nullable
    public static class_9331<?> byName(String name)
    {
        return BY_NAME.get(name);
    }

    public boolean saved()
    {
        return this.write != null;
    }

    @SuppressWarnings("unchecked")
    public class_2520 write(Object value)
    {
        return this.write.apply((T) value);
    }

    public T read(class_2520 nbt)
    {
        return this.read.apply(nbt);
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
