// Stand-in for the game's BlockEntityType (class_2591), not the game.
package net.minecraft;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class class_2591<T extends class_2586>
{
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    private class_2591(class_5559<? extends T> factory, Set<class_2248> blocks)
    {
        this.factory = factory;
        this.blocks = blocks;
    }

    @Nullable
    public T method_11032(class_2338 pos, class_2680 state)
    {
        return this.factory.create(pos, state);
    }

    public boolean method_20526(class_2680 state)
    {
        return this.blocks.contains(state.method_26204());
    }

    @Override
    public String toString()
    {
        return String.valueOf(class_7923.field_41181.method_10221(this));
    }

    /** The game's BlockEntityType.BlockEntityFactory. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586>
    {
        T create(class_2338 pos, class_2680 state);
    }

    /** The game's BlockEntityType.Builder. */
    public static final class class_2592<T extends class_2586>
    {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks)
        {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks)
        {
            return new class_2592<>(factory, Set.of(blocks));
        }

        /**
         * This stub drops the type argument; the game's builder passes it on to the
         * BlockEntityType it builds.
         */
        public class_2591<T> method_11034(@Nullable Object type)
        {
            return new class_2591<>(this.factory, this.blocks);
        }
    }
}
