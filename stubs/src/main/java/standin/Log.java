// Part of the game stand-in, not the game: what the worlds did (sounds, particles, spawns), in order.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Log
{
    private static final List<String> EVENTS = new ArrayList<>();

    private Log()
    {
    }

    public static synchronized void event(String side, String text)
    {
        EVENTS.add("[" + side + "] " + text);
    }

    /** Everything logged since the last call, then forgotten. */
    public static synchronized List<String> drain()
    {
        List<String> events = List.copyOf(EVENTS);
        EVENTS.clear();
        return events;
    }
}
