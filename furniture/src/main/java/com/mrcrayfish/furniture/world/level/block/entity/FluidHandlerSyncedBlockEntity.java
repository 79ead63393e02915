package com.mrcrayfish.furniture.world.level.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * A block entity with one tank: a single fluid and its amount, up to the capacity a subclass
 * passes. Every change is saved and sent to the client.
 */
public abstract class FluidHandlerSyncedBlockEntity extends class_2586
{
    private final int capacity;
    private class_3611 fluid = class_3612.field_15906;
    private int amount;

    public FluidHandlerSyncedBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int capacity)
    {
        super(type, pos, state);
        this.capacity = capacity;
    }

    public class_3611 getFluid()
    {
        return this.fluid;
    }

    public int getFluidAmount()
    {
        return this.amount;
    }

    /**
     * True when the whole amount of this fluid fits: the tank is empty or holds the same fluid.
     */
    public boolean canFill(class_3611 fluid, int amount)
    {
        return fluid != class_3612.field_15906 && (this.amount == 0 || this.fluid == fluid) && this.amount + amount <= this.capacity;
    }

    /**
     * Adds as much of the fluid as fits and returns that amount; a different fluid adds nothing.
     */
    public int fill(class_3611 fluid, int amount)
    {
        if(fluid == class_3612.field_15906 || (this.amount > 0 && this.fluid != fluid))
        {
            return 0;
        }
        int filled = Math.min(amount, this.capacity - this.amount);
        if(filled > 0)
        {
            this.fluid = fluid;
            this.amount += filled;
            this.markUpdated();
        }
        return filled;
    }

    /**
     * Takes up to the amount out and returns what was taken; an emptied tank holds no fluid.
     */
    public int drain(int amount)
    {
        int drained = Math.min(amount, this.amount);
        if(drained > 0)
        {
            this.amount -= drained;
            if(this.amount == 0)
            {
                this.fluid = class_3612.field_15906;
            }
            this.markUpdated();
        }
        return drained;
    }

    /**
     * Marks the block entity changed and sends it to the clients.
     */
    public void markUpdated()
    {
        this.method_5431();
        if(this.field_11863 != null)
        {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11007(class_2487 compound, class_7225.class_7874 registries)
    {
        super.method_11007(compound, registries);
        compound.method_10582("Fluid", String.valueOf(class_7923.field_41173.method_10221(this.fluid)));
        compound.method_10569("Amount", this.amount);
    }

    @Override
    protected void method_11014(class_2487 compound, class_7225.class_7874 registries)
    {
        super.method_11014(compound, registries);
        class_3611 fluid = class_7923.field_41173.method_10223(class_2960.method_12829(compound.method_10558("Fluid")));
        this.fluid = fluid == null ? class_3612.field_15906 : fluid;
        this.amount = this.fluid == class_3612.field_15906 ? 0 : compound.method_10550("Amount");
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries)
    {
        return this.method_38244(registries);
    }

    @Override
    public class_2596<class_2602> method_38235()
    {
        return class_2622.method_38585(this);
    }
}
