// Stand-in for the game's State (class_2688), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Table;

/**
 * One combination of property values of an owner (a block). Its siblings, the owner's other
 * states, are linked in by the owner's class_2689 (StateManager), so with() returns one of them.
 * (The game's constructor also takes a MapCodec; the stand-in has no codecs.)
 */
public abstract class class_2688<O, S>
{
    protected final O field_24739;
    private final ImmutableMap<class_2769<?>, Comparable<?>> entries;
    private Table<class_2769<?>, Comparable<?>, S> withTable;

    protected class_2688(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries)
    {
        this.field_24739 = owner;
        this.entries = entries;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property)
    {
        Comparable<?> value = this.entries.get(property);
        if(value == null)
        {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.field_24739);
        }
        return property.method_11902().cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value)
    {
        Comparable<?> current = this.entries.get(property);
        if(current == null)
        {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.field_24739);
        }
        if(current.equals(value))
        {
            return (S)this;
        }
        S sibling = this.withTable == null ? null : this.withTable.get(property, value);
        if(sibling == null)
        {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.field_24739 + ", it is not an allowed value");
        }
        return sibling;
    }

    /** The state with the property's next value, wrapping to the first after the last. */
    public <T extends Comparable<T>> S method_28493(class_2769<T> property)
    {
        List<T> values = new ArrayList<>(property.method_11898());
        T current = this.method_11654(property);
        int index = values.indexOf(current);
        return this.method_11657(property, values.get((index + 1) % values.size()));
    }

    public boolean method_28498(class_2769<?> property)
    {
        return this.entries.containsKey(property);
    }

    public Collection<class_2769<?>> method_28501()
    {
        return this.entries.keySet();
    }

    public ImmutableMap<class_2769<?>, Comparable<?>> method_11656()
    {
        return this.entries;
    }

    /** Links this state to its siblings; states maps each value combination to its state. Called once. */
    public void method_28496(Map<Map<class_2769<?>, Comparable<?>>, S> states)
    {
        if(this.withTable != null)
        {
            throw new IllegalStateException("Sibling table already built for " + this);
        }
        Table<class_2769<?>, Comparable<?>, S> table = HashBasedTable.create();
        for(class_2769<?> property : this.entries.keySet())
        {
            for(Comparable<?> value : property.method_11898())
            {
                if(value.equals(this.entries.get(property)))
                {
                    continue;
                }
                Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(this.entries);
                key.put(property, value);
                S sibling = states.get(key);
                if(sibling != null)
                {
                    table.put(property, value, sibling);
                }
            }
        }
        this.withTable = table;
    }

    /** owner[name=value,...] with the properties sorted by name; just owner when it has none. */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder(String.valueOf(this.field_24739));
        if(!this.entries.isEmpty())
        {
            List<class_2769<?>> properties = new ArrayList<>(this.entries.keySet());
            properties.sort(Comparator.comparing(class_2769::method_11899));
            StringJoiner joiner = new StringJoiner(",", "[", "]");
            for(class_2769<?> property : properties)
            {
                joiner.add(property.method_11899() + "=" + valueName(property, this.entries.get(property)));
            }
            builder.append(joiner);
        }
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(class_2769<T> property, Comparable<?> value)
    {
        return property.method_11901((T)value);
    }
}
