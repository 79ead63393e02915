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
 * A menu on a machine's slots, each taking only what the machine's method_5437 allows in it, above
 * the player's inventory and hotbar.
 */
public abstract class MachineMenu<T extends class_2586 & class_1263> extends class_1703
{
    protected final T blockEntity;

    protected MachineMenu(class_3917<?> type, int id, T blockEntity)
    {
        super(type, id);
        this.blockEntity = blockEntity;
    }

    protected void addMachineSlot(int index, int x, int y)
    {
        this.method_7621(new class_1735(this.blockEntity, index, x, y)
        {
            @Override
            public boolean method_7680(class_1799 stack)
            {
                return MachineMenu.this.blockEntity.method_5437(index, stack);
            }
        });
    }

    protected void addPlayerSlots(class_1661 playerInventory)
    {
        for(int i = 0; i < 27; i++)
        {
            this.method_7621(new class_1735(playerInventory, i + 9, 8 + (i % 9) * 18, 84 + (i / 9) * 18));
        }
        for(int i = 0; i < 9; i++)
        {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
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
     * Moves the stack from the machine to the player's inventory, or from the player's inventory
     * into the machine's slots that take it.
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
