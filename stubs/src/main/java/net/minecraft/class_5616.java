// Stand-in for the game's BlockEntityRendererFactories (class_5616), not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** The renderer factory registered for each block-entity type, and the client's renderers made from them. */
public class class_5616
{
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();
    private static final Map<class_2591<?>, class_827<?>> RENDERERS = new HashMap<>();
    private static final class_5614.class_5615 CONTEXT = new class_5614.class_5615(new class_918(), new class_327());

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory)
    {
        FACTORIES.put(type, factory);
    }

    /** The renderer for the type, made once from its factory; null when none is registered. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static synchronized <T extends class_2586> class_827<T> rendererFor(class_2591<?> type)
    {
        class_5614<?> factory = FACTORIES.get(type);
        return factory == null ? null : (class_827<T>) RENDERERS.computeIfAbsent(type, t -> factory.create(CONTEXT));
    }
}
