package com.drarovel.furniture.world.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2586;
import net.minecraft.class_3917;

/**
 * A menu on a block entity's slots, each taking only what the block entity's method_5437 allows in
 * it, above the player's inventory and hotbar.
 */
public abstract class BlockEntityMenu<T extends class_2586 & class_1263> extends class_1703
{
    protected final T blockEntity;

    protected BlockEntityMenu(class_3917<?> type, int id, T blockEntity)
    {
        super(type, id);
        this.blockEntity = blockEntity;
    }

    protected void addBlockEntitySlot(int index, int x, int y)
    {
        this.method_7621(new class_1735(this.blockEntity, index, x, y)
        {
            @Override
            public boolean method_7680(class_1799 stack)
            {
                return BlockEntityMenu.this.blockEntity.method_5437(index, stack);
            }
        });
    }

    /**
     * The player's inventory from y down, and the hotbar 58 below its top.
     */
    protected void addPlayerSlots(class_1661 playerInventory, int y)
    {
        for(int i = 0; i < 27; i++)
        {
            this.method_7621(new class_1735(playerInventory, i + 9, 8 + (i % 9) * 18, y + (i / 9) * 18));
        }
        for(int i = 0; i < 9; i++)
        {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, y + 58));
        }
    }

    public T getBlockEntity()
    {
        return this.blockEntity;
    }

    @Override
    public boolean method_7597(class_1657 player)
    {
        return this.blockEntity.method_5443(player);
    }

    /**
     * Moves the stack from the block entity to the player's inventory, or from the player's
     * inventory into the block entity's slots that take it.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index)
    {
        class_1735 slot = this.field_7761.get(index);
        if(!slot.method_7681())
        {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        int size = this.blockEntity.method_5439();
        if(index < size ? !this.method_7616(stack, size, this.field_7761.size(), true) : !this.method_7616(stack, 0, size, false))
        {
            return class_1799.field_8037;
        }
        if(stack.method_7960())
        {
            slot.method_7673(class_1799.field_8037);
        }
        else
        {
            slot.method_7668();
        }
        return copy;
    }
}
