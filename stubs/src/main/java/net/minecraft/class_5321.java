// Stand-in for the game's RegistryKey (class_5321), not the game.
package net.minecraft;

/** Names a registry, or a value within one. */
public record class_5321<T>(class_2960 registry, class_2960 value)
{
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry)
    {
        return new class_5321<>(class_2960.method_60656("root"), registry);
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value)
    {
        return new class_5321<>(registry.value(), value);
    }
}
