package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.WallCabinetBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2338;

/**
 * The cabinet's 9 slots, 3 rows of 3, above the player's inventory and hotbar.
 */
public class WallCabinetMenu extends BlockEntityMenu<WallCabinetBlockEntity>
{
    /**
     * The client's menu, on the block entity at the pos the server sent with it.
     */
    public WallCabinetMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (WallCabinetBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos));
    }

    public WallCabinetMenu(int id, class_1661 playerInventory, WallCabinetBlockEntity blockEntity)
    {
        super(ModMenuTypes.WALL_CABINET.get(), id, blockEntity);
        blockEntity.method_5435(playerInventory.field_7546);
        for(int i = 0; i < blockEntity.method_5439(); i++)
        {
            this.addBlockEntitySlot(i, 62 + (i % 3) * 18, 18 + (i / 3) * 18);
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
