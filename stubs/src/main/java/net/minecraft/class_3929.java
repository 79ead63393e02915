// Stand-in for the game's HandledScreens (class_3929), not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import standin.Log;

/** The screen registered for each menu type, and the client's opening of a menu the server opened. */
public final class class_3929
{
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929()
    {
    }

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider)
    {
        PROVIDERS.put(type, provider);
    }

    /** The client's menu, built by the type from the extra data, shown in the screen registered for it. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title, class_9129 extraData)
    {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        if(provider == null)
        {
            Log.event("client", "no screen registered for menu " + type);
            return;
        }
        T menu = type.createOnClient(syncId, client.field_1724.method_31548(), extraData);
        client.field_1724.field_7512 = menu;
        client.method_1507(provider.create(menu, client.field_1724.method_31548(), title));
    }

    /** The game's HandledScreens.Provider. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_465<T>>
    {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
