// Stand-in for the game's BlockEntityRenderer (class_827), not the game.
package net.minecraft;

/** Draws a block entity, in its block's local space, every frame. */
public interface class_827<T extends class_2586>
{
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
}
