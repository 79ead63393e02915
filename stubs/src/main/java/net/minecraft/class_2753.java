// Stand-in for the game's DirectionProperty (class_2753), not the game.
package net.minecraft;

import java.util.Collection;
import java.util.List;

/** An enum property over directions. */
public class class_2753 extends class_2754<class_2350>
{
    protected class_2753(String name, Collection<class_2350> values)
    {
        super(name, class_2350.class, values);
    }

    /** The directions the filter keeps, in the enum's order. */
    public static class_2753 method_11844(String name, java.util.function.Predicate<class_2350> filter)
    {
        return new class_2753(name, java.util.Arrays.stream(class_2350.values()).filter(filter).toList());
    }

    /** The given directions, in the given order. */
    public static class_2753 method_11845(String name, class_2350... values)
    {
        return new class_2753(name, List.of(values));
    }
}
