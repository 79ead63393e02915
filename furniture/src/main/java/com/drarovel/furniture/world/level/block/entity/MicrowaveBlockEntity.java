/*
 * Cooks the single item in a one-slot container: it matches the item against cooking recipes and,
 * after maxProgress server ticks, replaces it with the recipe result. The static tick runs on both
 * sides. On the client it only spawns particles while a recipe matches; on the server it advances
 * progress, plays running and finish sounds, and crafts. Progress and maxProgress reach the menu
 * through the data holder. Inventory changes and resets go through markUpdated, which marks the
 * entity changed and pushes a block update so clients receive the update tag built from the saved
 * data.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.sounds.ModSoundEvents;
import com.drarovel.furniture.world.inventory.MicrowaveMenu;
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
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;

public class MicrowaveBlockEntity extends class_2586 implements class_1278, class_3908
{
    /**
     * One slot whose stack size is held to 1 by method_5444 together with the clamp in
     * method_5447.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * Menu-facing view of two values: index 0 is progress and index 1 is maxProgress. Other
     * indices read as 0, and writes to them are ignored.
     */
    protected final class_3913 data;
    private int progress = 0;
    /**
     * Ticks needed per item. It is not saved, so a recreated entity starts again at 100 unless a
     * new value is set through data.
     */
    private int maxProgress = 100;
    /**
     * Counts server cooking ticks so the running sound plays every 20 ticks. It is reset together
     * with progress.
     */
    private int soundTimer = 0;

    public MicrowaveBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.MICROWAVE.get(), pos, state);

        this.data = new class_3913() {
            @Override
            public int method_17390(int index) {
                return switch (index) {
                    case 0 -> MicrowaveBlockEntity.this.progress;
                    case 1 -> MicrowaveBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index) {
                    case 0 -> MicrowaveBlockEntity.this.progress = value;
                    case 1 -> MicrowaveBlockEntity.this.maxProgress = value;
                }
            }

            @Override
            public int method_17389() {
                return 2;
            }
        };
    }

    public void markUpdated()
    {
        this.method_5431();
        if(this.field_11863 != null)
        {
            // Sends the block again with the same state as old and new and flag 3, which pushes
            // the packet from method_38235 to clients.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    // --- Menu Logic ---

    @Override
    public class_2561 method_5476()
    {
        return class_2561.method_43471("container.nfm.microwave");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player)
    {
        // The menu receives this.data, so it reads the two cooking values through the holder
        // rather than the fields.
        return new MicrowaveMenu(containerId, playerInventory, this, this.data);
    }

    // --- Container Logic ---

    @Override
    public int method_5439()
    {
        return this.inventory.size();
    }

    @Override
    public boolean method_5442()
    {
        for(class_1799 stack : this.inventory)
        {
            if(!stack.method_7960())
            {
                return false;
            }
        }
        return true;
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
        // The stack is stored and then clamped in place, so putting in a stack of 5 leaves 1 in
        // the slot.
        if(stack.method_7947() > this.method_5444())
        {
            stack.method_7939(this.method_5444());
        }
        this.markUpdated();
    }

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
        // The single slot is reachable from every side, and both inserting and extracting are
        // allowed for any item.
        return new int[] { 0 };
    }

    @Override
    public boolean method_5492(int index, class_1799 itemStack, @Nullable class_2350 direction)
    {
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
        // Only progress is saved alongside the slot. soundTimer and maxProgress fall back to their
        // field defaults when the entity is recreated.
        compound.method_10569("microwave.progress", this.progress);
    }

    @Override
    protected void method_11014(class_2487 compound, class_7225.class_7874 registries)
    {
        super.method_11014(compound, registries);
        // Clearing first lets an empty slot in the tag load as empty instead of keeping the
        // previous stack.
        this.inventory.clear();
        class_1262.method_5429(compound, this.inventory, registries);
        this.progress = compound.method_10550("microwave.progress");
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        class_2487 tag = new class_2487();
        // The client update tag is the full save data, so the slot and progress reach clients
        // through the packet from method_38235.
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

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, MicrowaveBlockEntity blockEntity)
    {
        class_1799 inputStack = blockEntity.method_5438(0);

        // With no input, a running cook is abandoned: progress and soundTimer return to 0 and the
        // change is synced. When already idle, nothing is written.
        if(inputStack.method_7960())
        {
            if(blockEntity.progress > 0)
            {
                blockEntity.progress = 0;
                blockEntity.soundTimer = 0;
                blockEntity.markUpdated();
            }
            return;
        }

        class_9696 input = new class_9696(inputStack);
        // The recipe is looked up every tick on both sides. Swapping the item mid-cook for one
        // with no recipe therefore resets progress in the else branch below.
        Optional<class_8786<CookingRecipe>> recipe = level.method_8433().method_8132(ModRecipeTypes.COOKING.get(), input, level);

        if(recipe.isPresent())
        {
            if(level.field_9236)
            {
                // Gives a one-in-five chance per tick to spawn a particle at a random point from
                // 0.35 to about 0.68 across the block in x and z, just above the floor.
                if(level.field_9229.method_43048(5) == 0)
                {
                    double x = pos.method_10263() + 0.35 + level.field_9229.method_43058() / 3D;
                    double z = pos.method_10260() + 0.35 + level.field_9229.method_43058() / 3D;
                    double y = pos.method_10264() + 0.065;
                    level.method_8406(class_2398.field_11251, x, y, z, 0, 0, 0);
                }
            }
            else
            {
                // Progress increases before the finish check, so with maxProgress 100 the item is
                // crafted on the 100th server tick of cooking.
                blockEntity.progress++;

                // soundTimer is tested before it increases. The running sound plays on the first
                // tick and then at timer values 20, 40, 60 and 80, five times per 100-tick cook.
                if(blockEntity.soundTimer % 20 == 0)
                {
                    level.method_8396(null, pos, ModSoundEvents.BLOCK_MICROWAVE_RUNNING.get(), class_3419.field_15245, 0.75F, 1.0F);
                }
                blockEntity.soundTimer++;

                if(blockEntity.progress >= blockEntity.maxProgress)
                {
                    // craftItem replaces slot 0, which also calls markUpdated. Progress and
                    // soundTimer then restart from 0, so a new cook begins if the new item also
                    // matches a recipe.
                    blockEntity.craftItem(recipe.get().comp_1933(), level.method_30349());
                    level.method_8396(null, pos, ModSoundEvents.BLOCK_MICROWAVE_FINISH.get(), class_3419.field_15245, 0.75F, 1.0F);
                    blockEntity.progress = 0;
                    blockEntity.soundTimer = 0;
                }
                // Ordinary cooking ticks only mark the entity as changed, without a block update.
                // The menu follows progress through data.
                blockEntity.method_5431();
            }
        }
        else
        {
            // An item with no matching recipe stops the cook the same way an empty slot does.
            if(blockEntity.progress > 0)
            {
                blockEntity.progress = 0;
                blockEntity.soundTimer = 0;
                blockEntity.markUpdated();
            }
        }
    }

    private void craftItem(CookingRecipe recipe, class_7225.class_7874 registries)
    {
        class_1799 result = recipe.method_8110(registries);
        // A copy of the recipe result is stored, so the slot does not share the recipe's own
        // stack. method_5447 then clamps it to one item.
        this.method_5447(0, result.method_7972());
    }
}
