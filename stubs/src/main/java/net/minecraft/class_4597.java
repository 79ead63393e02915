// Stand-in for the game's VertexConsumerProvider (class_4597), not the game.
package net.minecraft;

/** Where a renderer's vertices go; the stand-in records draws in the class_4587 instead. */
public interface class_4597
{
}
