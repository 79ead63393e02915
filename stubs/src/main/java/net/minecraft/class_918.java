// Stand-in for the game's ItemRenderer (class_918), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Draws item stacks; here each one is recorded in the matrix stack with its pose, light and overlay. */
public class class_918
{
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, @Nullable class_1937 world, int seed)
    {
        if(!stack.method_7960())
        {
            matrices.record("item " + stack + " " + mode + " light " + light + " overlay " + overlay);
        }
    }
}
