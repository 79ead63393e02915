/*
 * Adds a WATERLOGGED flag to furniture blocks. When the block is placed, the fluid at the target
 * spot sets the flag, and a waterlogged state reports still water as its fluid.
 */
package com.mrcrayfish.furniture.world.level.block;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Furniture that can stand in a water source: WATERLOGGED is set when it is placed in one, and
 * the block then holds still water.
 */
public abstract class FurnitureWaterloggedBlock extends FurnitureBlock
{
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public FurnitureWaterloggedBlock(class_4970.class_2251 properties)
    {
        super(properties);
        // Dry by default, so any state made without a placement context starts with no water.
        this.method_9590(this.method_9564().method_11657(WATERLOGGED, false));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context)
    {
        class_3610 fluid = context.method_8045().method_8316(context.method_8037());
        // True only for still water. For example, flowing water at the spot gives false, so the
        // block is placed dry.
        return this.method_9564().method_11657(WATERLOGGED, fluid.method_39360(class_3612.field_15910) && fluid.method_15771());
    }

    @Override
    protected class_3610 method_9545(class_2680 state)
    {
        // A dry state falls back to the parent's fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15785() : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(WATERLOGGED);
    }
}
