// Stand-in for the game's ClientPlayPacketListener (class_2602), not the game.
package net.minecraft;

public interface class_2602 extends class_2547
{
}
