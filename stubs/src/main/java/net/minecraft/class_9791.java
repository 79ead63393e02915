// Stand-in for the game's RegistryPair (class_9791), not the game.
package net.minecraft;

/** A registry value named by its key, looked up in whatever registries are in use. */
public record class_9791<T>(class_5321<T> comp_2832)
{
}
