/*
 * Runs a dishwasher with eight item slots and a 64,000 mB fluid tank. On each server tick it turns
 * soapy-water buckets in slot 6 into tank fluid and spends that fluid to repair the stacks in
 * slots 0 to 5 by one point each. The static tick method drives everything: it reads slots through
 * the container methods, fills and drains the tank through the inherited fluid methods, and keeps
 * the washing flag in step with whether any tool still qualifies. Inventory and washing changes go
 * through markUpdated, which adds a dishwasher sync packet carrying fluid, amount, position and
 * washing flag to the inherited update.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;
import com.drarovel.furniture.network.protocol.common.ClientboundDishwasherSync;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.inventory.DishwasherMenu;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1743;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1819;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class DishwasherBlockEntity extends FluidHandlerSyncedBlockEntity implements class_1278, class_3908
{
    /**
     * Slots 0 to 5 take tools for repair and slot 6 takes buckets. Slot 7 accepts any item but is
     * never read by tick. method_5437 enforces these per-slot types.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(8, class_1799.field_8037);
    /**
     * True while at least one tool slot holds a stack that passes the repair check and the tank is
     * not empty. It is saved as "Washing" and sent in every sync packet.
     */
    private boolean washing = false;

    public DishwasherBlockEntity(class_2338 pos, class_2680 state)
    {
        // At 1000 mB per bucket, a full tank takes 64 bucket fills. Six tools at the normal 20 mB
        // rate drain 120 mB per tick, so a full tank lasts about 533 ticks of work.
        super(ModBlockEntityTypes.DISHWASHER.get(), pos, state, 64_000); // 64 buckets
    }

    /**
     * Lets other block entity types and capacities reuse the dishwasher behaviour.
     */
    public DishwasherBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int capacity)
    {
        super(type, pos, state, capacity);
    }

    public boolean isWashing()
    {
        return this.washing;
    }

    // Sets the washing state
    public void setWashing(boolean washing)
    {
        this.washing = washing;
    }

    // Each sync also sends the tank and the washing state to the players tracking the dishwasher
    @Override
    public void markUpdated()
    {
        super.markUpdated();
        // field_9236 is the same flag tick uses to skip client work, so the packet goes out only
        // from the server side and only once a level is attached.
        if(this.field_11863 != null && !this.field_11863.field_9236)
        {
            Services.NETWORK.sendToPlayersTracking(this, new ClientboundDishwasherSync(this.getFluid(), this.getFluidAmount(), this.field_11867, this.washing));
        }
    }

    /* ------------------------------------------------------ *
     *  Container Implementation
     * ------------------------------------------------------ */

    @Override
    public int method_5439() { return this.inventory.size(); }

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
    public class_1799 method_5438(int index) { return this.inventory.get(index); }

    @Override
    public class_1799 method_5434(int index, int count)
    {
        // Removes up to count items from the slot. An empty result means nothing changed, so no
        // sync is sent in that case.
        class_1799 stack = class_1262.method_5430(this.inventory, index, count);
        if (!stack.method_7960()) {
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
        // The stack is stored first and then clamped in place, so the slot ends up holding a count
        // no larger than method_5444.
        if (stack.method_7947() > this.method_5444())
        {
            stack.method_7939(this.method_5444());
        }
        markUpdated();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack)
    {
        // Tool slots 0 to 5 each accept one item class. Slot 6 accepts the three bucket items tick
        // handles, and every other index, including 7, accepts anything.
        return switch (slot) {
            case 0 -> stack.method_7909() instanceof class_1810;
            case 1 -> stack.method_7909() instanceof class_1821;
            case 2 -> stack.method_7909() instanceof class_1829;
            case 3 -> stack.method_7909() instanceof class_1743;
            case 4 -> stack.method_7909() instanceof class_1794;
            case 5 -> stack.method_7909() instanceof class_1819;
            case 6 -> stack.method_31574(class_1802.field_8550) || stack.method_31574(ModItems.SOAPY_WATER_BUCKET.get()) || stack.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get());
            default -> true;
        };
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
        // All eight slots are reachable from every side. Inserts are filtered by method_5437
        // through method_5492, while extraction is allowed for every slot and side.
        return new int[]{ 0, 1, 2, 3, 4, 5, 6, 7 };
    }

    @Override
    public boolean method_5492(int index, class_1799 itemStackIn, @Nullable class_2350 direction)
    {
        return this.method_5437(index, itemStackIn);
    }

    @Override
    public boolean method_5493(int index, class_1799 stack, class_2350 direction)
    {
        return true;
    }

    /* ------------------------------------------------------ *
     *  Menu Implementation
     * ------------------------------------------------------ */

    @Override
    public class_2561 method_5476()
    {
        return class_2561.method_43471("container.nfm.dishwasher");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player)
    {
        return new DishwasherMenu(containerId, playerInventory, this);
    }

    /* ------------------------------------------------------ *
     *  NBT & Sync Implementation
     * ------------------------------------------------------ */

    @Override
    protected void method_11007(class_2487 compound, class_7225.class_7874 registries)
    {
        super.method_11007(compound, registries);
        class_1262.method_5426(compound, this.inventory, registries);
        compound.method_10556("Washing", this.washing);
    }

    @Override
    protected void method_11014(class_2487 compound, class_7225.class_7874 registries)
    {
        super.method_11014(compound, registries);
        // Clearing first means slots missing from the tag load as empty instead of keeping stale
        // stacks.
        this.inventory.clear();
        class_1262.method_5429(compound, this.inventory, registries);
        this.washing = compound.method_10577("Washing");
    }

    public void drops()
    {
        if(this.field_11863 != null)
        {
            // Spills the contents into the world at the block position. Does nothing before a
            // level is attached.
            class_1264.method_5451(this.field_11863, this.field_11867, this);
        }
    }

    /* ------------------------------------------------------ *
     *  Server Tick Logic
     * ------------------------------------------------------ */

    public static void tick(class_1937 level, class_2338 pos, class_2680 state, DishwasherBlockEntity dishwasher)
    {
        // Only run logic on server
        if(level.field_9236) return;

        // 1. Handle Bucket Inputs
        class_1799 bucketStack = dishwasher.method_5438(6);
        if(!bucketStack.method_7960())
        {
            // Starts as the empty fluid, so a plain bucket, which slot 6 also accepts, leaves the
            // tank untouched.
            class_3611 inputFluid = class_3612.field_15906;
            if(bucketStack.method_31574(ModItems.SOAPY_WATER_BUCKET.get()))
            {
                inputFluid = ModFluids.SOAPY_WATER.get();
            }
            else if(bucketStack.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get()))
            {
                inputFluid = ModFluids.SUPER_SOAPY_WATER.get();
            }

            // The slot is swapped for a plain bucket only in the same branch as the 1000 mB fill,
            // and only when canFill accepts that full amount of the bucket's fluid.
            if(inputFluid != class_3612.field_15906 && dishwasher.canFill(inputFluid, 1000))
            {
                dishwasher.fill(inputFluid, 1000);
                dishwasher.method_5447(6, new class_1799(class_1802.field_8550));
            }

        }

        // 2. Handle Tool Repair
        boolean hasWorked = false;
        boolean currentlyRepairing = false; // Track if at least one item is still waiting to be fixed

        // Only slots 0 to 5 are scanned. Each qualifying stack gains at most one point per tick,
        // so six tools cost up to six times the rate, for example 120 mB per tick with normal
        // soapy water.
        for(int i = 0; i < 6; i++)
        {
            class_1799 toolStack = dishwasher.method_5438(i);

            // Logic: Is it damaged? Is there fluid?
            if(toolStack.method_7986() && dishwasher.getFluidAmount() > 0)
            {
                // Set as soon as the tank holds any fluid, even below one repair's cost. Washing
                // can therefore stay true while no repair happens.
                currentlyRepairing = true;

                // Logic: Determine Cost
                // Super: 10 mB per durability point
                // Normal: 20 mB per durability point
                int repairRate = 20;
                // The rate depends only on the fluid reported by getFluid. Any fluid other than
                // super soapy water uses 20 mB per point.
                if(dishwasher.getFluid() == ModFluids.SUPER_SOAPY_WATER.get())
                {
                    repairRate = 10;
                }

                // Check if we have enough for the full cost
                if(dishwasher.getFluidAmount() >= repairRate)
                {
                    // Lowers the value read by method_7919 by one, then drains the matching
                    // amount. With 15 mB left at the normal rate, the check above fails and
                    // nothing is drained.
                    toolStack.method_7974(toolStack.method_7919() - 1);
                    dishwasher.drain(repairRate);
                    hasWorked = true;
                }
            }
        }

        // 3. Update Visuals & Sync
        // If the 'washing' state changes, sync it.
        if(dishwasher.washing != currentlyRepairing)
        {
            // A change of washing always triggers a sync, and that sync also carries any repair
            // made this tick. The else branch below therefore covers only repairs without a state
            // change.
            dishwasher.washing = currentlyRepairing;
            dishwasher.markUpdated();
        }
        // Even if 'washing' didn't change, sync when damage was repaired.
        else if(hasWorked)
        {
            dishwasher.markUpdated();
        }
    }
}
