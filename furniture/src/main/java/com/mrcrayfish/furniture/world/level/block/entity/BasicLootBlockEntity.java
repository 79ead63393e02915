package com.mrcrayfish.furniture.world.level.block.entity;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * A container block entity: as many item slots as its method_5439 gives, a name and a menu (from
 * the subclass), and the items saved with the block entity. The players viewing it are those
 * whose open menu is one of its own (isMatchingContainerMenu).
 */
public abstract class BasicLootBlockEntity extends class_2624
{
    private class_2371<class_1799> items;

    protected BasicLootBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state)
    {
        super(type, pos, state);
        this.items = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
    }

    /**
     * Whether the menu was opened on this block entity.
     */
    public abstract boolean isMatchingContainerMenu(class_1703 menu);

    /**
     * Whether a player other than the given one has one of this block entity's menus open.
     */
    protected boolean isViewedByOthers(class_1657 player)
    {
        if(this.field_11863 == null)
        {
            return false;
        }
        for(class_1657 other : this.field_11863.method_18456())
        {
            if(other != player && other.field_7512 != null && this.isMatchingContainerMenu(other.field_7512))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_5442()
    {
        for(class_1799 stack : this.items)
        {
            if(!stack.method_7960())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot)
    {
        return this.items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount)
    {
        class_1799 stack = class_1262.method_5430(this.items, slot, amount);
        if(!stack.method_7960())
        {
            this.method_5431();
        }
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot)
    {
        return class_1262.method_5428(this.items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack)
    {
        this.items.set(slot, stack);
        this.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player)
    {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448()
    {
        this.items.clear();
        this.method_5431();
    }

    @Override
    protected void method_11014(class_2487 compound, class_7225.class_7874 lookup)
    {
        super.method_11014(compound, lookup);
        this.items = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        class_1262.method_5429(compound, this.items, lookup);
    }

    @Override
    protected void method_11007(class_2487 compound, class_7225.class_7874 lookup)
    {
        super.method_11007(compound, lookup);
        class_1262.method_5426(compound, this.items, lookup);
    }
}
