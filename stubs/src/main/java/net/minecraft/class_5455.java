// Stand-in for the game's DynamicRegistryManager (class_5455), not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** The registries a world carries, looked up by their keys. */
public class class_5455 implements class_7225.class_7874
{
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public <E> void add(class_5321<? extends class_2378<E>> key, class_2378<E> registry)
    {
        this.registries.put(key, registry);
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key)
    {
        return Optional.ofNullable((class_2378<E>) this.registries.get(key));
    }
}
