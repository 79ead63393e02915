package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.MicrowaveBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * The microwave's one slot above the player's inventory and hotbar, with the block entity's
 * progress (index 0) and maxProgress (index 1) kept in step with the client.
 */
public class MicrowaveMenu extends class_1703
{
    /** The width of the progress arrow in the texture. */
    private static final int ARROW_WIDTH = 24;

    private final MicrowaveBlockEntity blockEntity;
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
        super(ModMenuTypes.MICROWAVE.get(), id);
        this.blockEntity = blockEntity;
        this.data = data;
        this.method_7621(new class_1735(blockEntity, 0, 56, 21));
        for(int i = 0; i < 27; i++)
        {
            this.method_7621(new class_1735(playerInventory, i + 9, 8 + (i % 9) * 18, 92 + (i / 9) * 18));
        }
        for(int i = 0; i < 9; i++)
        {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 150));
        }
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

    @Override
    public boolean method_7597(class_1657 player)
    {
        return this.blockEntity.method_5443(player);
    }

    /**
     * Moves the item from the microwave to the player's inventory, or one item from the player's
     * inventory into the microwave.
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
        if(index == 0 ? !this.method_7616(stack, 1, this.field_7761.size(), true) : !this.method_7616(stack, 0, 1, false))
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
