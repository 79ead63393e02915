package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.WashingMachineBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2338;

/**
 * The washing machine's four armour slots in a row, its bucket slot and its spare slot.
 */
public class WashingMachineMenu extends BlockEntityMenu<WashingMachineBlockEntity>
{
    /**
     * The client's menu, on the block entity at the pos the server sent with it.
     */
    public WashingMachineMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (WashingMachineBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos));
    }

    public WashingMachineMenu(int id, class_1661 playerInventory, WashingMachineBlockEntity blockEntity)
    {
        super(ModMenuTypes.WASHING_MACHINE.get(), id, blockEntity);
        for(int i = 0; i < 4; i++)
        {
            this.addBlockEntitySlot(i, 53 + i * 18, 17);
        }
        this.addBlockEntitySlot(4, 8, 53);
        this.addBlockEntitySlot(5, 152, 53);
        this.addPlayerSlots(playerInventory, 84);
    }
}
