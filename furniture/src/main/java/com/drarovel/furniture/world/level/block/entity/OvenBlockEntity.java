/*
 * Runs a four-slot cooker in which each slot is a burner holding one item, cooked by the COOKING
 * recipe type. tick, on the server only, looks up a recipe for each slot, advances that burner's
 * progress, and replaces the item with a copy of the recipe result when progress reaches
 * maxProgress. The data view exposes all four progress values and maxProgress, and createMenu
 * hands both the view and this entity to OvenMenu. Slots and progress go into the saved tag, and
 * that same tag is the client's initial data.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.world.inventory.OvenMenu;
import com.drarovel.furniture.world.item.crafting.CookingRecipe;
import com.drarovel.furniture.world.item.crafting.ModRecipeTypes;

import java.util.Optional;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;

/**
 * Four burners, one slot each. Each burner cooks the single item in its slot by the COOKING
 * recipes, as the microwave does, and keeps its own progress.
 */
public class OvenBlockEntity extends class_2586 implements class_1278, class_3908
{
    /**
     * Sets the slot count, the length of progress, and the split in data, where indexes below it
     * are burners.
     */
    public static final int BURNERS = 4;

    private final class_2371<class_1799> inventory = class_2371.method_10213(BURNERS, class_1799.field_8037);
    /**
     * Indexes 0 to 3 are each burner's progress and index 4 is maxProgress.
     */
    protected final class_3913 data;
    /**
     * progress[i] counts ticks for slot i. It returns to 0 when slot i finishes, or when the slot
     * is empty or has no recipe.
     */
    private final int[] progress = new int[BURNERS];
    /**
     * Ticks to cook one item. It is set to 100 per instance, changes only through data with an
     * index of BURNERS or more, and is not written by method_11007.
     */
    private int maxProgress = 100;

    public OvenBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.OVEN.get(), pos, state);

        this.data = new class_3913() {
            @Override
            public int method_17390(int index) {
                // Every index from BURNERS upward reads maxProgress, not only index 4.
                return index < BURNERS ? OvenBlockEntity.this.progress[index] : OvenBlockEntity.this.maxProgress;
            }

            @Override
            public void method_17391(int index, int value) {
                if(index < BURNERS) {
                    OvenBlockEntity.this.progress[index] = value;
                } else {
                    OvenBlockEntity.this.maxProgress = value;
                }
            }

            @Override
            public int method_17389() {
                // Four burner values plus maxProgress. With the defaults, index 4 reads 100.
                return BURNERS + 1;
            }
        };
    }

    public void markUpdated()
    {
        this.method_5431();
        if(this.field_11863 != null)
        {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    public class_2561 method_5476()
    {
        return class_2561.method_43471("container.nfm.oven");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player)
    {
        return new OvenMenu(containerId, playerInventory, this, this.data);
    }

    @Override
    public int method_5439()
    {
        return this.inventory.size();
    }

    @Override
    public boolean method_5442()
    {
        return this.inventory.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int index)
    {
        return this.inventory.get(index);
    }

    @Override
    public class_1799 method_5434(int index, int count)
    {
        class_1799 stack = class_1262.method_5430(this.inventory, index, count);
        if(!stack.method_7960())
        {
            // Syncs only when something was actually removed.
            this.markUpdated();
        }
        return stack;
    }

    @Override
    public class_1799 method_5441(int index)
    {
        return class_1262.method_5428(this.inventory, index);
    }

    @Override
    public void method_5447(int index, class_1799 stack)
    {
        this.inventory.set(index, stack);
        // The stack is stored before it is trimmed, so the stored object itself is cut to one. For
        // example, setting a stack of 5 leaves 1 in the slot, and the caller's stack object now
        // also counts 1.
        if(stack.method_7947() > this.method_5444())
        {
            stack.method_7939(this.method_5444());
        }
        this.markUpdated();
    }

    /**
     * One item per burner.
     */
    @Override
    public int method_5444()
    {
        return 1;
    }

    @Override
    public boolean method_5443(class_1657 player)
    {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448()
    {
        this.inventory.clear();
        this.markUpdated();
    }

    @Override
    public int[] method_5494(class_2350 side)
    {
        // Every side sees all four burner slots.
        return new int[] { 0, 1, 2, 3 };
    }

    @Override
    public boolean method_5492(int index, class_1799 itemStack, @Nullable class_2350 direction)
    {
        // Insertion is allowed for any item from any side. An item with no COOKING recipe just
        // sits in its slot, and tick keeps that burner at 0.
        return true;
    }

    @Override
    public boolean method_5493(int index, class_1799 stack, class_2350 direction)
    {
        return true;
    }

    @Override
    protected void method_11007(class_2487 compound, class_7225.class_7874 registries)
    {
        super.method_11007(compound, registries);
        class_1262.method_5426(compound, this.inventory, registries);
        // Only the four burner values are saved; maxProgress is left out.
        compound.method_10539("oven.progress", this.progress);
    }

    @Override
    protected void method_11014(class_2487 compound, class_7225.class_7874 registries)
    {
        super.method_11014(compound, registries);
        // The slots are cleared first because loading sets only the slots present in the tag, so
        // without this, stale items would stay in absent slots.
        this.inventory.clear();
        class_1262.method_5429(compound, this.inventory, registries);
        // A missing key gives an empty array, and the loop pads with 0. For example, a saved array
        // of {40, 7} loads as {40, 7, 0, 0}.
        int[] saved = compound.method_10561("oven.progress");
        for(int i = 0; i < BURNERS; i++)
        {
            this.progress[i] = i < saved.length ? saved[i] : 0;
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        // Uses the same write as saving, so the client receives both the items and the progress.
        class_2487 tag = new class_2487();
        this.method_11007(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }

    public void drops()
    {
        if(this.field_11863 != null)
        {
            class_1264.method_5451(this.field_11863, this.field_11867, this);
        }
    }

    /**
     * Server only: each burner with a cookable item advances, and at maxProgress its slot holds
     * the result. A burner whose item is gone or has no recipe starts again from 0.
     */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, OvenBlockEntity blockEntity)
    {
        // Clients return at once, so only the server changes progress and slots.
        if(level.field_9236)
        {
            return;
        }
        for(int i = 0; i < BURNERS; i++)
        {
            class_1799 inputStack = blockEntity.method_5438(i);
            // An empty slot skips the lookup. Otherwise the single stack is wrapped in class_9696
            // and the level's recipe manager is asked for a COOKING match.
            Optional<class_8786<CookingRecipe>> recipe = inputStack.method_7960() ? Optional.empty() : level.method_8433().method_8132(ModRecipeTypes.COOKING.get(), new class_9696(inputStack), level);
            if(recipe.isEmpty())
            {
                // Syncs only when a running burner actually resets, so idle burners send nothing
                // each tick.
                if(blockEntity.progress[i] > 0)
                {
                    blockEntity.progress[i] = 0;
                    blockEntity.markUpdated();
                }
                continue;
            }
            blockEntity.progress[i]++;
            // Uses >= so that a maxProgress lowered below the current count completes on the next
            // tick. With 100, the 100th tick with a cookable item completes it.
            if(blockEntity.progress[i] >= blockEntity.maxProgress)
            {
                blockEntity.progress[i] = 0;
                // Progress resets before the slot is replaced. method_5447 then trims the copied
                // result to one item and calls markUpdated. The copy leaves the recipe's own
                // result stack untouched.
                blockEntity.method_5447(i, recipe.get().comp_1933().method_8110(level.method_30349()).method_7972());
            }
            // An ordinary step only marks the entity changed and does not call markUpdated, so the
            // update tag is not re-sent for every tick.
            blockEntity.method_5431();
        }
    }
}
