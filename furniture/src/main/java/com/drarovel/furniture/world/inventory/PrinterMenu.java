package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.PrinterBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * The printer's ink, book and output slots, and its progress (index 0) and maxProgress (index 1),
 * which the server's menu sends to the client's.
 */
public class PrinterMenu extends BlockEntityMenu<PrinterBlockEntity>
{
    private final class_3913 data;

    /**
     * The client's menu, on the block entity at the pos the server sent with it; the progress
     * comes from the server.
     */
    public PrinterMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (PrinterBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos), new class_3919(2));
    }

    public PrinterMenu(int id, class_1661 playerInventory, PrinterBlockEntity blockEntity, class_3913 data)
    {
        super(ModMenuTypes.PRINTER.get(), id, blockEntity);
        this.data = data;
        this.addBlockEntitySlot(0, 26, 35);
        this.addBlockEntitySlot(1, 56, 35);
        this.addBlockEntitySlot(2, 116, 35);
        this.addPlayerSlots(playerInventory, 84);
        this.method_17360(data);
    }

    public int getProgress()
    {
        return this.data.method_17390(0);
    }

    public int getMaxProgress()
    {
        return this.data.method_17390(1);
    }
}
