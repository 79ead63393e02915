// Stand-in for the game's RegistryWrapper (class_7225), not the game.
package net.minecraft;

public interface class_7225
{
    /** The game's RegistryWrapper.WrapperLookup: handed to block entities when they save and load. */
    interface class_7874
    {
    }
}
