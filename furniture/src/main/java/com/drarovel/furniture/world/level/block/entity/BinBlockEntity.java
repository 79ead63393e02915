/*
 * Keeps the bin's OPEN block state in step with its viewers. startOpen sets OPEN when a viewer
 * arrives on the server and the bin is closed. stopOpen clears it once nobody else is viewing,
 * after playing the close sound through playBinSound. Menus are BinMenu instances bound to this
 * entity, and isMatchingContainerMenu recognises only those.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.BasicLootBlockEntity;
import com.drarovel.furniture.sounds.ModSoundEvents;
import com.drarovel.furniture.world.inventory.BinMenu;
import com.drarovel.furniture.world.level.block.BinBlock;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * The bin's 24 slots. OPEN is set while a player has its menu open; the last viewer to leave
 * closes it with the close sound, unless the bin was broken meanwhile. BinBlock plays the open
 * sound itself, only when it was closed.
 */
public class BinBlockEntity extends BasicLootBlockEntity
{
    public BinBlockEntity(class_2338 pos, class_2680 state)
    {
        super(ModBlockEntityTypes.BIN.get(), pos, state);
    }

    @Override
    public int method_5439()
    {
        return 24;
    }

    @Override
    protected class_2561 method_17823()
    {
        return class_2561.method_43471("container.nfm.bin");
    }

    @Override
    protected class_1703 method_5465(int id, class_1661 inventory)
    {
        return new BinMenu(id, inventory, this);
    }

    @Override
    public boolean isMatchingContainerMenu(class_1703 menu)
    {
        // A menu matches only if it is a BinMenu whose block entity is this exact instance, so
        // another bin's menu never matches.
        return menu instanceof BinMenu binMenu && binMenu.getBlockEntity() == this;
    }

    @Override
    public void method_5435(class_1657 player)
    {
        // OPEN is written only on a change from closed, so a second viewer causes no extra block
        // update. Flag 3 sends the change to clients.
        if(this.field_11863 != null && !this.field_11863.field_9236 && !this.method_11010().method_11654(BinBlock.OPEN))
        {
            this.field_11863.method_8652(this.field_11867, this.method_11010().method_11657(BinBlock.OPEN, true), 3);
        }
        super.method_5435(player);
    }

    @Override
    public void method_5432(class_1657 player)
    {
        // isRemoved skips the close when the bin is already gone, and isViewedByOthers(player)
        // keeps the bin open while another viewer remains.
        if(this.field_11863 != null && !this.field_11863.field_9236 && !this.method_11015() && !this.isViewedByOthers(player))
        {
            this.playBinSound(this.method_11010(), ModSoundEvents.BLOCK_BIN_CLOSE.get());
            this.field_11863.method_8652(this.field_11867, this.method_11010().method_11657(BinBlock.OPEN, false), 3);
        }
        super.method_5432(player);
    }

    /**
     * Plays the sound half a block out of the bin's front.
     */
    public void playBinSound(class_2680 state, class_3414 sound)
    {
        // Turning the facing around and taking its unit vector gives the side the sound comes out
        // of. For example, a bin facing north at (10, 64, 20) turns to south, (0, 0, 1), and the
        // sound plays at (10.5, 64.5, 21.0).
        class_2382 front = state.method_11654(BinBlock.DIRECTION).method_10153().method_10163();
        double x = this.field_11867.method_10263() + 0.5D + front.method_10263() / 2.0D;
        double y = this.field_11867.method_10264() + 0.5D + front.method_10264() / 2.0D;
        double z = this.field_11867.method_10260() + 0.5D + front.method_10260() / 2.0D;
        if(this.field_11863 != null)
        {
            // A null player leaves nobody out of hearing the sound. Volume and pitch are both 1,
            // in the block sound category.
            this.field_11863.method_43128(null, x, y, z, sound, class_3419.field_15245, 1.0F, 1.0F);
        }
    }
}
