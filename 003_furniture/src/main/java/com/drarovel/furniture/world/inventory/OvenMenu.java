package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.world.level.block.entity.OvenBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * The oven's four burner slots in a row above the player's inventory and hotbar, with each
 * burner's progress (indexes 0 to 3) and maxProgress (index 4) kept in step with the client.
 */
public class OvenMenu extends class_1703
{
    /** The height of a burner's fire in the texture. */
    private static final int FIRE_HEIGHT = 14;

    private final OvenBlockEntity blockEntity;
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
        super(ModMenuTypes.OVEN.get(), id);
        this.blockEntity = blockEntity;
        this.data = data;
        // Each slot sits over its burner's fire, which the screen draws at 54 + i * 18, 55.
        for(int i = 0; i < OvenBlockEntity.BURNERS; i++)
        {
            this.method_7621(new class_1735(blockEntity, i, 53 + i * 18, 36));
        }
        for(int i = 0; i < 27; i++)
        {
            this.method_7621(new class_1735(playerInventory, i + 9, 8 + (i % 9) * 18, 146 + (i / 9) * 18));
        }
        for(int i = 0; i < 9; i++)
        {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 204));
        }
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

    @Override
    public boolean method_7597(class_1657 player)
    {
        return this.blockEntity.method_5443(player);
    }

    /**
     * Moves a burner's item to the player's inventory, or one item from the player's inventory to
     * the first free burner.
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
        int size = OvenBlockEntity.BURNERS;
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
}
