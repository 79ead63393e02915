// Stand-in for the game's NamedScreenHandlerFactory (class_3908), not the game.
package net.minecraft;

/** Makes a menu for a player, with the title its screen shows. */
public interface class_3908 extends class_1270
{
    class_2561 method_5476();
}
