package com.mrcrayfish.furniture.world.level.block;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_5558;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Furniture that faces one of the four horizontal directions. DIRECTION is the way the placing
 * player faced: the furniture's back points along it and its front looks back at the player.
 */
public abstract class FurnitureHorizontalBlock extends FurnitureBlock
{
    public static final class_2753 DIRECTION = class_2753.method_11844("direction", class_2350.class_2353.field_11062);

    public FurnitureHorizontalBlock(class_4970.class_2251 properties)
    {
        super(properties);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context)
    {
        return this.method_9564().method_11657(DIRECTION, context.method_8042());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(DIRECTION);
    }

    /**
     * Returns the ticker when the block entity type asked for is the expected one, else null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    protected static <E extends class_2586, A extends class_2586> class_5558<A> createTickerHelper(class_2591<A> type, class_2591<E> expectedType, class_5558<? super E> ticker)
    {
        return expectedType == type ? (class_5558<A>) ticker : null;
    }
}
