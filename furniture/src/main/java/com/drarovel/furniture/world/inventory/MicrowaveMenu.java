package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.MicrowaveBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * The microwave's one slot above the player's inventory and hotbar, with the block entity's
 * progress (index 0) and maxProgress (index 1) kept in step with the client.
 */
public class MicrowaveMenu extends BlockEntityMenu<MicrowaveBlockEntity>
{
    /** The width of the progress arrow in the texture. */
    private static final int ARROW_WIDTH = 24;

    private final class_3913 data;

    /**
     * The client's menu, on the block entity at the pos the server sent with it; its data is
     * filled as the server sends it.
     */
    public MicrowaveMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (MicrowaveBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos), new class_3919(2));
    }

    public MicrowaveMenu(int id, class_1661 playerInventory, MicrowaveBlockEntity blockEntity, class_3913 data)
    {
        super(ModMenuTypes.MICROWAVE.get(), id, blockEntity);
        this.data = data;
        this.addBlockEntitySlot(0, 56, 21);
        this.addPlayerSlots(playerInventory, 92);
        this.method_17360(data);
    }

    public boolean isCooking()
    {
        return this.data.method_17390(0) > 0;
    }

    /**
     * The arrow's width in pixels, 0 to ARROW_WIDTH as progress goes to maxProgress.
     */
    public int getScaledProgress()
    {
        int progress = this.data.method_17390(0);
        int maxProgress = this.data.method_17390(1);
        return maxProgress != 0 ? progress * ARROW_WIDTH / maxProgress : 0;
    }
}
