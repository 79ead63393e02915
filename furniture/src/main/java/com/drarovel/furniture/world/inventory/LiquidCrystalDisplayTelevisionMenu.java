package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.LiquidCrystalDisplayTelevisionBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

/**
 * The TV screen's menu: no slots, only the television it was opened on.
 */
public class LiquidCrystalDisplayTelevisionMenu extends class_1703
{
    private final LiquidCrystalDisplayTelevisionBlockEntity blockEntity;

    /**
     * The client's menu, on the block entity at the pos the server sent with it.
     */
    public LiquidCrystalDisplayTelevisionMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, (LiquidCrystalDisplayTelevisionBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos));
    }

    public LiquidCrystalDisplayTelevisionMenu(int id, LiquidCrystalDisplayTelevisionBlockEntity blockEntity)
    {
        super(ModMenuTypes.LIQUID_CRYSTAL_DISPLAY_TELEVISION.get(), id);
        this.blockEntity = blockEntity;
    }

    public LiquidCrystalDisplayTelevisionBlockEntity getBlockEntity()
    {
        return this.blockEntity;
    }

    @Override
    public boolean method_7597(class_1657 player)
    {
        return class_1263.method_49105(this.blockEntity, player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index)
    {
        return class_1799.field_8037;
    }
}
