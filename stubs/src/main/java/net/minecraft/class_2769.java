// Stand-in for the game's Property (class_2769), not the game.
package net.minecraft;

import java.util.Collection;
import java.util.Optional;

/** A named block-state property with a fixed, ordered set of values. */
public abstract class class_2769<T extends Comparable<T>>
{
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type)
    {
        this.name = name;
        this.type = type;
    }

    public String method_11899()
    {
        return this.name;
    }

    public Class<T> method_11902()
    {
        return this.type;
    }

    /** The allowed values, in order. */
    public abstract Collection<T> method_11898();

    /** The value's name as written in a state string. */
    public abstract String method_11901(T value);

    public abstract Optional<T> method_11900(String name);

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(other == null || other.getClass() != this.getClass())
        {
            return false;
        }
        class_2769<?> property = (class_2769<?>)other;
        return this.name.equals(property.name) && this.type.equals(property.type) && this.method_11898().equals(property.method_11898());
    }

    @Override
    public int hashCode()
    {
        return 31 * this.name.hashCode() + this.type.hashCode();
    }

    @Override
    public String toString()
    {
        return "Property{name=" + this.name + ", clazz=" + this.type + ", values=" + this.method_11898() + "}";
    }
}
