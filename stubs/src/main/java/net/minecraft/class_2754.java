// Stand-in for the game's EnumProperty (class_2754), not the game.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

/** Values are enum constants, named by their asString. */
public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T>
{
    private final List<T> values;
    private final Map<String, T> byName = new HashMap<>();

    protected class_2754(String name, Class<T> type, Collection<T> values)
    {
        super(name, type);
        this.values = List.copyOf(values);
        for(T value : this.values)
        {
            String valueName = value.method_15434();
            if(this.byName.put(valueName, value) != null)
            {
                throw new IllegalArgumentException("Multiple values have the same name '" + valueName + "'");
            }
        }
    }

    /** Every constant of the enum. */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type)
    {
        return method_11848(name, type, value -> true);
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11848(String name, Class<T> type, Predicate<T> filter)
    {
        return method_11847(name, type, Arrays.stream(type.getEnumConstants()).filter(filter).toList());
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11847(String name, Class<T> type, Collection<T> values)
    {
        return new class_2754<>(name, type, values);
    }

    @Override
    public Collection<T> method_11898()
    {
        return this.values;
    }

    @Override
    public String method_11901(T value)
    {
        return value.method_15434();
    }

    @Override
    public Optional<T> method_11900(String name)
    {
        return Optional.ofNullable(this.byName.get(name));
    }
}
