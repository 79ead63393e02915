// Stand-in for the game's Text (class_2561), not the game.
package net.minecraft;

import java.util.List;

/** A text: its own content (literal or translatable), a style and sibling texts appended after it. */
public interface class_2561
{
    class_2583 method_10866();

    List<class_2561> method_10855();

    /** The plain string of the content and every sibling. */
    String method_10851();

    /** The game's getString: the same plain string. */
    default String getString()
    {
        return this.method_10851();
    }

    /** A mutable copy of this text. */
    class_5250 method_27661();

    class_5481 method_30937();

    static class_5250 method_43470(String text)
    {
        return class_5250.literal(text);
    }

    static class_5250 method_43471(String key)
    {
        return class_5250.translatable(key);
    }

    static class_5250 method_43469(String key, Object... args)
    {
        return class_5250.translatable(key, args);
    }

    static class_2561 method_30163(String text)
    {
        return class_5250.literal(text);
    }
}
