package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.DishwasherBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2338;

/**
 * The dishwasher's six tool slots in a row, its bucket slot and its spare slot.
 */
public class DishwasherMenu extends BlockEntityMenu<DishwasherBlockEntity>
{
    /**
     * The client's menu, on the block entity at the pos the server sent with it.
     */
    public DishwasherMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (DishwasherBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos));
    }

    public DishwasherMenu(int id, class_1661 playerInventory, DishwasherBlockEntity blockEntity)
    {
        super(ModMenuTypes.DISHWASHER.get(), id, blockEntity);
        for(int i = 0; i < 6; i++)
        {
            this.addBlockEntitySlot(i, 35 + i * 18, 17);
        }
        this.addBlockEntitySlot(6, 8, 53);
        this.addBlockEntitySlot(7, 152, 53);
        this.addPlayerSlots(playerInventory, 84);
    }
}
