// Stand-in for the game's StateManager (class_2689), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.jetbrains.annotations.Nullable;

/**
 * Every state of an owner: one per combination of its properties' values (properties in the order
 * they were added, each one's values in order), the first being the default.
 */
public class class_2689<O, S extends class_2688<O, S>>
{
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final ImmutableList<S> states;

    protected class_2689(O owner, class_2691<O, S> factory, Map<String, class_2769<?>> properties)
    {
        this.owner = owner;
        // Keeps the properties in the order they were added; the game's StateManager sorts them by
        // name, which changes the order of the states built below and so which state comes first.
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));

        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for(class_2769<?> property : this.properties.values())
        {
            List<Map<class_2769<?>, Comparable<?>>> extended = new ArrayList<>();
            for(Map<class_2769<?>, Comparable<?>> combination : combinations)
            {
                for(Comparable<?> value : property.method_11898())
                {
                    Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(combination);
                    next.put(property, value);
                    extended.add(next);
                }
            }
            combinations = extended;
        }

        Map<Map<class_2769<?>, Comparable<?>>, S> byValues = new LinkedHashMap<>();
        for(Map<class_2769<?>, Comparable<?>> combination : combinations)
        {
            ImmutableMap<class_2769<?>, Comparable<?>> entries = ImmutableMap.copyOf(combination);
            byValues.put(entries, factory.create(owner, entries));
        }
        for(S state : byValues.values())
        {
            state.method_28496(byValues);
        }
        this.states = ImmutableList.copyOf(byValues.values());
    }

    public ImmutableList<S> method_11662()
    {
        return this.states;
    }

    public S method_11664()
    {
        return this.states.get(0);
    }

    public O method_11660()
    {
        return this.owner;
    }

    public Collection<class_2769<?>> method_11659()
    {
        return this.properties.values();
    }

    @Nullable
    public class_2769<?> method_11663(String name)
    {
        return this.properties.get(name);
    }

    @Override
    public String toString()
    {
        return "StateManager{block=" + this.owner + ", properties=" + this.properties.keySet() + "}";
    }

    /** The game's StateManager.Builder: collects an owner's properties. */
    public static class class_2690<O, S extends class_2688<O, S>>
    {
        private static final Pattern VALID_NAME = Pattern.compile("^[a-z0-9_]+$");

        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner)
        {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties)
        {
            for(class_2769<?> property : properties)
            {
                this.validate(property);
                this.properties.put(property.method_11899(), property);
            }
            return this;
        }

        private <T extends Comparable<T>> void validate(class_2769<T> property)
        {
            String name = property.method_11899();
            if(!VALID_NAME.matcher(name).matches())
            {
                throw new IllegalArgumentException(this.owner + " has invalidly named property: " + name);
            }
            Collection<T> values = property.method_11898();
            if(values.size() <= 1)
            {
                throw new IllegalArgumentException(this.owner + " attempted use property " + name + " with <= 1 possible values");
            }
            for(T value : values)
            {
                String valueName = property.method_11901(value);
                if(!VALID_NAME.matcher(valueName).matches())
                {
                    throw new IllegalArgumentException(this.owner + " has property: " + name + " with invalidly named value: " + valueName);
                }
            }
            if(this.properties.containsKey(name))
            {
                throw new IllegalArgumentException(this.owner + " has duplicate property: " + name);
            }
        }

        /**
         * Builds every state with factory. The game also takes defaultStateGetter for its codec;
         * the stand-in has no codecs and does not use it.
         */
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory)
        {
            return new class_2689<>(this.owner, factory, this.properties);
        }
    }

    /** The game's StateManager.Factory (without its MapCodec parameter). */
    @FunctionalInterface
    public interface class_2691<O, S>
    {
        S create(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries);
    }
}
