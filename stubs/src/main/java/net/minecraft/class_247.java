// Stand-in for the game's BooleanBiFunction (class_247), not the game.
package net.minecraft;

/** How two shapes combine: whether a point is in the result, given whether it is in each shape. */
@FunctionalInterface
public interface class_247
{
    /** OR: in either shape. */
    class_247 field_1366 = (first, second) -> first || second;
    /** AND: in both shapes. */
    class_247 field_16896 = (first, second) -> first && second;
    /** ONLY_FIRST: in the first shape and not the second. */
    class_247 field_16886 = (first, second) -> first && !second;

    boolean apply(boolean first, boolean second);
}
