package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.BinBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

/**
 * The bin's 24 slots, 4 rows of 6, above the player's inventory and hotbar.
 */
public class BinMenu extends class_1703
{
    private final BinBlockEntity blockEntity;

    /**
     * The client's menu, on the block entity at the pos the server sent with it.
     */
    public BinMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (BinBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos));
    }

    public BinMenu(int id, class_1661 playerInventory, BinBlockEntity blockEntity)
    {
        super(ModMenuTypes.BIN.get(), id);
        this.blockEntity = blockEntity;
        blockEntity.method_5435(playerInventory.field_7546);
        for(int i = 0; i < blockEntity.method_5439(); i++)
        {
            this.method_7621(new class_1735(blockEntity, i, 8 + (i % 6) * 18, 18 + (i / 6) * 18));
        }
        for(int i = 0; i < 27; i++)
        {
            this.method_7621(new class_1735(playerInventory, i + 9, 8 + (i % 9) * 18, 115 + (i / 9) * 18));
        }
        for(int i = 0; i < 9; i++)
        {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 173));
        }
    }

    public BinBlockEntity getBlockEntity()
    {
        return this.blockEntity;
    }

    @Override
    public boolean method_7597(class_1657 player)
    {
        return this.blockEntity.method_5443(player);
    }

    /**
     * Moves the stack from the bin to the player's inventory, or from the player's inventory
     * to the bin.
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

    @Override
    public void method_7595(class_1657 player)
    {
        super.method_7595(player);
        this.blockEntity.method_5432(player);
    }
}
