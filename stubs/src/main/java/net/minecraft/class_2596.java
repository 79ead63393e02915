// Stand-in for the game's Packet (class_2596), not the game.
package net.minecraft;

public interface class_2596<T extends class_2547>
{
}
