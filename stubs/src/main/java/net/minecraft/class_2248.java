// Stand-in for the game's Block (class_2248), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 implements class_1935
{
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;
    @Nullable
    private class_1792 cachedItem;

    public class_2248(class_4970.class_2251 settings)
    {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** The game's replace: puts the updated state in, or breaks the block when it became air. */
    public static void method_9611(class_2680 state, class_2680 newState, class_1936 world, class_2338 pos, int flags)
    {
        // Air as the new state goes through removeBlock, so nothing drops; the game calls
        // breakBlock there, dropping items unless flag 32 is set.
        if(newState != state)
        {
            if(newState.method_26215())
            {
                if(!world.method_8608())
                {
                    world.method_8650(pos, false);
                }
            }
            else
            {
                world.method_8652(pos, newState, flags & ~32);
            }
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
    }

    public class_2689<class_2248, class_2680> method_9595()
    {
        return this.field_10647;
    }

    protected final void method_9590(class_2680 state)
    {
        this.defaultState = state;
    }

    public final class_2680 method_9564()
    {
        return this.defaultState;
    }

    @Nullable
    public class_2680 method_9605(class_1750 context)
    {
        return this.method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack)
    {
    }

    /** The game's onBreak, called before a player breaks the block; returns the state broken. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player)
    {
        // Only returns the state, without the game's break particles and game event.
        return state;
    }

    @Override
    public class_1792 method_8389()
    {
        if(this.cachedItem == null)
        {
            this.cachedItem = class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162);
        }
        return this.cachedItem;
    }

    @Override
    protected class_2248 asBlock()
    {
        return this;
    }

    public boolean isAir()
    {
        return false;
    }

    @Override
    public String toString()
    {
        // Gives the bare id, where the game wraps it as Block{id}.
        return class_7923.field_41175.method_10221(this).toString();
    }
}
