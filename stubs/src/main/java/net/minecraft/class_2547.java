// Stand-in for the game's PacketListener (class_2547), not the game.
package net.minecraft;

public interface class_2547
{
}
