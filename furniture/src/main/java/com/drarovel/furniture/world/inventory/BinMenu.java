package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.BinBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2338;

/**
 * The bin's 24 slots, 4 rows of 6, above the player's inventory and hotbar.
 */
public class BinMenu extends BlockEntityMenu<BinBlockEntity>
{
    /**
     * The client's menu, on the block entity at the pos the server sent with it.
     */
    public BinMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (BinBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos));
    }

    public BinMenu(int id, class_1661 playerInventory, BinBlockEntity blockEntity)
    {
        super(ModMenuTypes.BIN.get(), id, blockEntity);
        blockEntity.method_5435(playerInventory.field_7546);
        for(int i = 0; i < blockEntity.method_5439(); i++)
        {
            this.addBlockEntitySlot(i, 8 + (i % 6) * 18, 18 + (i / 6) * 18);
        }
        this.addPlayerSlots(playerInventory, 115);
    }

    @Override
    public void method_7595(class_1657 player)
    {
        super.method_7595(player);
        this.blockEntity.method_5432(player);
    }
}
