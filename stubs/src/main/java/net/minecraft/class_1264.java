// Stand-in for the game's ItemScatterer (class_1264), not the game.
package net.minecraft;

import java.util.List;

/** Spills an inventory's stacks as item entities at a block. */
public final class class_1264
{
    private class_1264()
    {
    }

    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory)
    {
        for(int i = 0; i < inventory.method_5439(); i++)
        {
            spawn(world, pos, inventory.method_5438(i));
        }
    }

    public static void method_17349(class_1937 world, class_2338 pos, List<class_1799> stacks)
    {
        stacks.forEach(stack -> spawn(world, pos, stack));
    }

    private static void spawn(class_1937 world, class_2338 pos, class_1799 stack)
    {
        if(!stack.method_7960())
        {
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack.method_7972()));
        }
    }
}
