// Stand-in for the game's AbstractBlock (class_4970), not the game.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

import java.util.List;

/**
 * The overridable behaviour of a block, with the game's plain defaults, and its state and settings
 * types. Methods the mod overrides keep their intermediary names; the rest are the stand-in's own.
 */
public abstract class class_4970
{
    protected final class_2251 settings;

    protected class_4970(class_2251 settings)
    {
        this.settings = settings;
    }

    public abstract class_1792 method_8389();

    protected abstract class_2248 asBlock();

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        return class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        return this.settings.collidable ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    protected class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos)
    {
        return state.method_26172(world, pos, class_3726.method_16194());
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos)
    {
        return state;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify)
    {
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify)
    {
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
    {
        if(state.method_31709() && !state.method_27852(newState.method_26204()))
        {
            world.removeBlockEntity(pos);
        }
    }

    protected boolean method_9616(class_2680 state, class_1750 context)
    {
        return this.settings.replaceable && (context.method_8041().method_7960() || !context.method_8041().method_31574(this.method_8389()));
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos)
    {
        return true;
    }

    protected class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }

    protected class_3610 method_9545(class_2680 state)
    {
        return class_3612.field_15906.method_15785();
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit)
    {
        return class_1269.field_5811;
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
    {
        return class_9062.field_47731;
    }

    /** The game's loot: by default a block drops its own item, and nothing when it has none. */
    protected List<class_1799> getDrops(class_2680 state)
    {
        class_1792 item = this.method_8389();
        return item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
    }

    /** The game's block settings (AbstractBlock.Settings). */
    public static class class_2251
    {
        boolean collidable = true;
        boolean replaceable = false;
        boolean opaque = true;
        float hardness;
        float resistance;

        public static class_2251 method_9637()
        {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block)
        {
            class_2251 copy = new class_2251();
            copy.collidable = block.settings.collidable;
            copy.replaceable = block.settings.replaceable;
            copy.opaque = block.settings.opaque;
            copy.hardness = block.settings.hardness;
            copy.resistance = block.settings.resistance;
            return copy;
        }

        public class_2251 method_9632(float strength)
        {
            return this.method_9629(strength, strength);
        }

        public class_2251 method_9629(float hardness, float resistance)
        {
            this.hardness = hardness;
            // The resistance is stored as given, whereas the game clamps a negative resistance to
            // 0 here.
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_22488()
        {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9634()
        {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_51371()
        {
            this.replaceable = true;
            return this;
        }
    }

    /** The game's AbstractBlockState: a block's state, passing each call to its block. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680>
    {
        protected class_4971(class_2248 block, ImmutableMap<class_2769<?>, Comparable<?>> entries)
        {
            super(block, entries);
        }

        protected abstract class_2680 method_26233();

        public class_2248 method_26204()
        {
            return this.field_24739;
        }

        public boolean method_27852(class_2248 block)
        {
            return this.field_24739 == block;
        }

        public boolean method_26215()
        {
            return this.field_24739.isAir();
        }

        public boolean method_31709()
        {
            return this.field_24739 instanceof class_2343;
        }

        public boolean method_45474()
        {
            return this.field_24739.settings.replaceable;
        }

        public boolean method_26166(class_1750 context)
        {
            return this.field_24739.method_9616(this.method_26233(), context);
        }

        public boolean method_26184(class_4538 world, class_2338 pos)
        {
            return this.field_24739.method_9558(this.method_26233(), world, pos);
        }

        public class_265 method_26218(class_1922 world, class_2338 pos)
        {
            return this.method_26172(world, pos, class_3726.method_16194());
        }

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context)
        {
            return this.field_24739.method_9530(this.method_26233(), world, pos, context);
        }

        public class_265 method_26220(class_1922 world, class_2338 pos)
        {
            return this.field_24739.method_9549(this.method_26233(), world, pos, class_3726.method_16194());
        }

        public class_265 method_26201(class_1922 world, class_2338 pos)
        {
            return this.field_24739.method_9571(this.method_26233(), world, pos);
        }

        public class_3610 method_26227()
        {
            return this.field_24739.method_9545(this.method_26233());
        }

        public class_2464 method_26217()
        {
            return this.field_24739.method_9604(this.method_26233());
        }

        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos)
        {
            return this.field_24739.method_9559(this.method_26233(), direction, neighborState, world, pos, neighborPos);
        }

        /** The game's updateNeighbors: each neighbour recomputes its state for this one's change. */
        public void method_30101(class_1936 world, class_2338 pos, int flags)
        {
            // This walks class_2350.values() with no depth limit. The game visits west, east,
            // north, south, down, then up, and passes a maximum update depth of 512 into the
            // replace step.
            for(class_2350 direction : class_2350.values())
            {
                class_2338 neighborPos = pos.method_10093(direction);
                class_2680 neighborState = world.method_8320(neighborPos);
                class_2680 updated = neighborState.method_26191(direction.method_10153(), this.method_26233(), world, neighborPos, pos);
                class_2248.method_9611(neighborState, updated, world, neighborPos, flags);
            }
        }

        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify)
        {
            this.field_24739.method_9612(this.method_26233(), world, pos, sourceBlock, sourcePos, notify);
        }

        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify)
        {
            this.field_24739.method_9615(this.method_26233(), world, pos, oldState, notify);
        }

        public void method_26170(class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
        {
            this.field_24739.method_9536(this.method_26233(), world, pos, newState, moved);
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit)
        {
            return this.field_24739.method_55766(this.method_26233(), world, hit.method_17777(), player, hit);
        }

        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit)
        {
            return this.field_24739.method_55765(stack, this.method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        public List<class_1799> getDrops()
        {
            return this.field_24739.getDrops(this.method_26233());
        }
    }
}
