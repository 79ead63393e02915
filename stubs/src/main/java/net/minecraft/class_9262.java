// Stand-in for the game's RawFilteredPair (class_9262), not the game.
package net.minecraft;

import java.util.Optional;

/** A text as written (comp_2369) and as the chat filter left it, if it changed anything. */
public record class_9262<T>(T comp_2369, Optional<T> comp_2370)
{
    public static <T> class_9262<T> method_57137(T raw)
    {
        return new class_9262<>(raw, Optional.empty());
    }
}
