// Stand-in for the game's BlockEntity (class_2586), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586
{
    private final class_2591<?> type;
    @Nullable
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    protected boolean field_11865;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state)
    {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    @Nullable
    public class_1937 method_10997()
    {
        return this.field_11863;
    }

    public void method_31662(class_1937 world)
    {
        this.field_11863 = world;
    }

    public boolean method_11002()
    {
        return this.field_11863 != null;
    }

    public class_2338 method_11016()
    {
        return this.field_11867;
    }

    public class_2591<?> method_11017()
    {
        return this.type;
    }

    public class_2680 method_11010()
    {
        return this.cachedState;
    }

    public void method_31664(class_2680 state)
    {
        this.cachedState = state;
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries)
    {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries)
    {
    }

    /** The game's read: loads what writeNbt saved. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries)
    {
        this.method_11014(nbt, registries);
    }

    /** The game's createNbt: what writeNbt saves. */
    public final class_2487 method_38244(class_7225.class_7874 registries)
    {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt, registries);
        return nbt;
    }

    /** What the chunk's first sync to a client carries; nothing unless a block entity says so. */
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        return new class_2487();
    }

    /** The packet that syncs this block entity to clients; none unless a block entity says so. */
    @Nullable
    public class_2596<class_2602> method_38235()
    {
        return null;
    }

    public void method_5431()
    {
        if(this.field_11863 != null)
        {
            this.cachedState = this.field_11863.method_8320(this.field_11867);
        }
    }

    public boolean method_11015()
    {
        return this.field_11865;
    }

    public void method_11012()
    {
        this.field_11865 = true;
    }
}
