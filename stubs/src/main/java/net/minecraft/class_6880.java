// Stand-in for the game's RegistryEntry (class_6880), not the game.
package net.minecraft;

/** A registered value, held by reference. */
@FunctionalInterface
public interface class_6880<T>
{
    T comp_349();
}
