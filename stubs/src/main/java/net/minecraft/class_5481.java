// Stand-in for the game's OrderedText (class_5481), not the game.
package net.minecraft;

import java.util.function.BiConsumer;

/** Styled text ready to draw: a sequence of runs, each a string with one style. */
@FunctionalInterface
public interface class_5481
{
    /** Hands each run to the visitor in order. */
    void forEachRun(BiConsumer<String, class_2583> visitor);

    static class_5481 method_30747(String text, class_2583 style)
    {
        return visitor -> visitor.accept(text, style);
    }

    /** Stand-in helper: the runs' text joined, without styles. */
    default String toPlainString()
    {
        StringBuilder builder = new StringBuilder();
        this.forEachRun((text, style) -> builder.append(text));
        return builder.toString();
    }
}
