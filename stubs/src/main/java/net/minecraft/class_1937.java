// Stand-in for the game's World (class_1937), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import standin.Log;

/**
 * A world of block states, fluid states (read from the block states), block entities and entities,
 * with the game's update rules: replaced and added states are told, neighbours recompute their
 * state, block entities come and go with their blocks, and tickers and entities run each tick.
 */
public abstract class class_1937 implements class_1936, class_4538
{
    public final boolean field_9236;
    /**
     * Seeded with a fixed 42, so every world here draws the same numbers, unlike the game's world
     * random, which is unseeded.
     */
    public final class_5819 field_9229 = new class_5819(42L);
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_2784 border = new class_2784();
    private long time;
    private long timeOfDay;
    private int updateDepth;

    protected class_1937(boolean isClient)
    {
        this.field_9236 = isClient;
    }

    public String side()
    {
        return this.field_9236 ? "client" : "server";
    }

    @Override
    public boolean method_8608()
    {
        return this.field_9236;
    }

    @Override
    public class_2680 method_8320(class_2338 pos)
    {
        class_2680 state = this.states.get(pos);
        // A position with no stored state reads as plain air with no height check; the game gives
        // void air outside the build height.
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public class_3610 method_8316(class_2338 pos)
    {
        return this.method_8320(pos).method_26227();
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos)
    {
        return this.blockEntities.get(pos);
    }

    public Map<class_2338, class_2586> blockEntities()
    {
        return this.blockEntities;
    }

    /** Every block state that is not air, by position. */
    public Map<class_2338, class_2680> states()
    {
        return this.states;
    }

    /** A block read from a save: its state set without updates, its block entity made and given the saved NBT. */
    public void loadBlock(class_2338 pos, class_2680 state, @Nullable class_2487 nbt)
    {
        this.states.put(pos, state);
        if(state.method_31709() && state.method_26204() instanceof class_2343 provider)
        {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if(blockEntity != null)
            {
                this.addBlockEntity(blockEntity);
                if(nbt != null)
                {
                    blockEntity.method_58690(nbt, this.method_30349());
                }
            }
        }
    }

    public boolean method_8501(class_2338 pos, class_2680 state)
    {
        return this.method_8652(pos, state, 3);
    }

    /**
     * The game's setBlockState. Flags: 1 tells the neighbours (neighborUpdate), 2 sends the change
     * to clients, 16 skips the neighbours' shape update, 64 marks a move.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags)
    {
        pos = pos.method_10062();
        class_2680 old = this.method_8320(pos);
        if(old == state)
        {
            return false;
        }
        if(state.method_26215())
        {
            this.states.remove(pos);
        }
        else
        {
            this.states.put(pos, state);
        }
        boolean moved = (flags & 64) != 0;
        if(!this.field_9236)
        {
            old.method_26170(this, pos, state, moved);
        }
        else if(!old.method_27852(state.method_26204()) && old.method_31709())
        {
            this.removeBlockEntity(pos);
        }
        if(state.method_31709())
        {
            class_2586 blockEntity = this.blockEntities.get(pos);
            if(blockEntity == null || !old.method_27852(state.method_26204()))
            {
                blockEntity = ((class_2343) state.method_26204()).method_10123(pos, state);
                if(blockEntity != null)
                {
                    this.addBlockEntity(blockEntity);
                }
            }
            else
            {
                blockEntity.method_31664(state);
            }
        }
        if(!this.field_9236)
        {
            state.method_26182(this, pos, old, moved);
        }
        if((flags & 2) != 0)
        {
            this.method_8413(pos, old, state, flags);
        }
        if((flags & 1) != 0)
        {
            this.method_8408(pos, old.method_26204());
        }
        // Only the new state's neighbour shape update runs, under one shared depth count; the game
        // also calls prepare on the old and new states.
        if((flags & 16) == 0 && this.updateDepth < 512)
        {
            this.updateDepth++;
            try
            {
                state.method_30101(this, pos, flags & ~33);
            }
            finally
            {
                this.updateDepth--;
            }
        }
        return true;
    }

    public void addBlockEntity(class_2586 blockEntity)
    {
        blockEntity.method_31662(this);
        class_2586 old = this.blockEntities.put(blockEntity.method_11016(), blockEntity);
        if(old != null && old != blockEntity)
        {
            old.method_11012();
        }
    }

    public void removeBlockEntity(class_2338 pos)
    {
        class_2586 old = this.blockEntities.remove(pos);
        if(old != null)
        {
            old.method_11012();
        }
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move)
    {
        return this.method_8652(pos, this.method_8316(pos).method_15759(), 3 | (move ? 64 : 0));
    }

    /** The game's breakBlock: removes the block, dropping what it drops when asked. */
    public boolean method_22352(class_2338 pos, boolean drop)
    {
        class_2680 state = this.method_8320(pos);
        if(state.method_26215())
        {
            return false;
        }
        // Stacks spawn exactly at the block's centre, without the game's random drop offset, and
        // no break particles or sound play.
        if(drop && !this.field_9236)
        {
            for(class_1799 stack : state.getDrops())
            {
                this.method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
            }
        }
        return this.method_8650(pos, false);
    }

    /** The game's updateNeighbors(pos, block): each neighbour's neighborUpdate. */
    public void method_8408(class_2338 pos, class_2248 sourceBlock)
    {
        for(class_2350 direction : class_2350.values())
        {
            class_2338 neighborPos = pos.method_10093(direction);
            this.method_8320(neighborPos).method_26181(this, neighborPos, sourceBlock, pos, false);
        }
    }

    /** The game's updateListeners: on the server, sends the block and its block entity to clients. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags)
    {
    }

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch)
    {
        this.method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch)
    {
        // Only logs; no sound is played or sent.
        Log.event(this.side(), String.format("sound %s (%s) at %.2f %.2f %.2f volume %.2f pitch %.2f", sound.method_14833(), category.method_14840(), x, y, z, volume, pitch));
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        if(this.field_9236)
        {
            Log.event(this.side(), String.format("particle %s at %.2f %.2f %.2f", particle, x, y, z));
        }
    }

    public boolean method_8649(class_1297 entity)
    {
        // Returns true even for an entity already held, where the game's server refuses a removed
        // entity or a taken UUID.
        if(!this.entities.contains(entity))
        {
            this.entities.add(entity);
            Log.event(this.side(), "spawned " + entity);
        }
        return true;
    }

    /** The game's getEntitiesByClass: live entities of the class whose position lies in the box. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate)
    {
        List<T> found = new ArrayList<>();
        for(class_1297 entity : this.entities)
        {
            class_243 pos = entity.method_19538();
            // Tests the position point, bounds included, where the game tests whether the entity's
            // bounding box intersects the box.
            if(type.isInstance(entity) && !entity.method_31481() && pos.field_1352 >= box.field_1323 && pos.field_1352 <= box.field_1320
                && pos.field_1351 >= box.field_1322 && pos.field_1351 <= box.field_1325 && pos.field_1350 >= box.field_1321 && pos.field_1350 <= box.field_1324
                && predicate.test(type.cast(entity)))
            {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<class_1297> entities()
    {
        return this.entities;
    }

    public class_2784 method_8621()
    {
        return this.border;
    }

    public long method_8510()
    {
        return this.time;
    }

    public long method_8532()
    {
        return this.timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay)
    {
        this.timeOfDay = timeOfDay;
    }

    public abstract class_5455 method_30349();

    /** The game's getRecipeManager: this side's recipes. */
    public class_1863 method_8433()
    {
        return class_1863.forSide(this.field_9236);
    }

    public abstract List<? extends class_1657> method_18456();

    /** One game tick: block-entity tickers, then entities; removed ones leave. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick()
    {
        // Both clocks advance with no daylight-cycle rule, and block entities tick before
        // entities, the reverse of the game's server.
        this.time++;
        this.timeOfDay++;
        for(class_2586 blockEntity : List.copyOf(this.blockEntities.values()))
        {
            if(blockEntity.method_11015())
            {
                continue;
            }
            class_2680 state = this.method_8320(blockEntity.method_11016());
            if(state.method_26204() instanceof class_2343 provider)
            {
                class_5558 ticker = provider.method_31645(this, state, blockEntity.method_11017());
                if(ticker != null)
                {
                    ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
                }
            }
        }
        for(class_1297 entity : List.copyOf(this.entities))
        {
            if(!entity.method_31481())
            {
                entity.method_5773();
            }
        }
        this.entities.removeIf(class_1297::method_31481);
    }
}
