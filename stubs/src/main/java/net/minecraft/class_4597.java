// Stand-in for the game's VertexConsumerProvider (class_4597), not the game.
package net.minecraft;

import org.joml.Matrix4f;

/**
 * Where a renderer's vertices go. The stand-in keeps no vertices: a provider records what is
 * drawn (a quad, a run of text) with its transform, and by default records nothing.
 */
public interface class_4597
{
    default class_4588 getBuffer(class_1921 layer)
    {
        return new class_4588(layer, this);
    }

    /** Stand-in: something drawn at a transform. */
    default void record(String what, Matrix4f transform)
    {
    }
}
