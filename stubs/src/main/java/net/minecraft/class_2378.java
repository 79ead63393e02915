// Stand-in for the game's Registry (class_2378), not the game.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

/** Ids to values and back, in registration order. A second value under one id is refused. */
public class class_2378<T> implements Iterable<T>
{
    private final String name;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public class_2378(String name)
    {
        this.name = name;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value)
    {
        // Only a repeated id is refused here; the game's registry also refuses a value already
        // registered and any addition once the registry is frozen.
        if(registry.byId.containsKey(id))
        {
            throw new IllegalStateException("Duplicate " + registry.name + " id " + id);
        }
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    @Nullable
    public T method_10223(@Nullable class_2960 id)
    {
        return this.byId.get(id);
    }

    public Optional<T> method_17966(@Nullable class_2960 id)
    {
        return Optional.ofNullable(this.byId.get(id));
    }

    public Optional<T> method_31189(@Nullable class_5321<T> key)
    {
        return Optional.ofNullable(key == null ? null : this.byId.get(key.value()));
    }

    @Nullable
    public class_2960 method_10221(T value)
    {
        return this.ids.get(value);
    }

    public boolean method_10250(class_2960 id)
    {
        return this.byId.containsKey(id);
    }

    public Stream<T> method_10220()
    {
        return this.byId.values().stream();
    }

    public java.util.Set<class_2960> method_10235()
    {
        return this.byId.keySet();
    }

    @Override
    public Iterator<T> iterator()
    {
        return this.byId.values().iterator();
    }
}
