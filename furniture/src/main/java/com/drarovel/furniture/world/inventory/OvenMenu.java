package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.OvenBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * The oven's four burner slots in a row above the player's inventory and hotbar, with each
 * burner's progress (indexes 0 to 3) and maxProgress (index 4) kept in step with the client.
 */
public class OvenMenu extends BlockEntityMenu<OvenBlockEntity>
{
    /** The height of a burner's fire in the texture. */
    private static final int FIRE_HEIGHT = 14;

    private final class_3913 data;

    /**
     * The client's menu, on the block entity at the pos the server sent with it; its data is
     * filled as the server sends it.
     */
    public OvenMenu(int id, class_1661 playerInventory, class_2338 pos)
    {
        this(id, playerInventory, (OvenBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos), new class_3919(OvenBlockEntity.BURNERS + 1));
    }

    public OvenMenu(int id, class_1661 playerInventory, OvenBlockEntity blockEntity, class_3913 data)
    {
        super(ModMenuTypes.OVEN.get(), id, blockEntity);
        this.data = data;
        // Each slot sits over its burner's fire, which the screen draws at 54 + i * 18, 55.
        for(int i = 0; i < OvenBlockEntity.BURNERS; i++)
        {
            this.addBlockEntitySlot(i, 53 + i * 18, 36);
        }
        this.addPlayerSlots(playerInventory, 146);
        this.method_17360(data);
    }

    public boolean isCooking(int burner)
    {
        return this.data.method_17390(burner) > 0;
    }

    /**
     * The burner's fire height in pixels, 0 to FIRE_HEIGHT as its progress goes to maxProgress.
     */
    public int getScaledProgress(int burner)
    {
        int progress = this.data.method_17390(burner);
        int maxProgress = this.data.method_17390(OvenBlockEntity.BURNERS);
        return maxProgress != 0 ? progress * FIRE_HEIGHT / maxProgress : 0;
    }
}
