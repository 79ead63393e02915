// Stand-in for the game's ComponentChanges (class_9326), not the game.
package net.minecraft;

import java.util.Map;

/** The components a stack carries, as a patch another stack can take. */
public final class class_9326
{
    final Map<class_9331<?>, Object> changes;

    class_9326(Map<class_9331<?>, Object> changes)
    {
        this.changes = Map.copyOf(changes);
    }

    public boolean method_57848()
    {
        return this.changes.isEmpty();
    }
}
