/*
 * Holds at most one item, in slot 0, and keeps clients in step by sending every slot change
 * through markUpdated. addItem and removeItem are the direct paths in and out; removeItem also
 * spawns the held item as a class_1542 entity when field_9236 is false. The class_1278 methods
 * expose slot 0 but refuse both insertion and extraction. The same method_11007 output serves both
 * saving and the client update tag.
 */
package com.drarovel.furniture.world.level.block.entity;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class PlateBlockEntity extends class_2586 implements class_1278 {
    /**
     * A one-slot list padded with class_1799.field_8037; method_5448 and method_11014 reset it
     * back to that value.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    public PlateBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntityTypes.PLATE.get(), pos, state);
    }

    /**
     * Every inventory change ends here: method_5431 always runs, but method_8413 with flag 3 on
     * the current state is skipped while field_11863 is null.
     */
    public void markUpdated() {
        this.method_5431();
        if(this.field_11863 != null)
        {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    /**
     * Returns the live list, so edits made through it bypass markUpdated.
     */
    public class_2371<class_1799> getPlate()
    {
        return this.inventory;
    }

    public boolean addItem(class_1799 stack)
    {
        // Refuses when the slot is occupied, so a second item never replaces the first; only what
        // method_46651(1) returns is stored.
        if(this.inventory.get(0).method_7960())
        {
            this.inventory.set(0, stack.method_46651(1));
            this.markUpdated();
            return true;
        }
        return false;
    }

    public void removeItem()
    {
        if(!this.inventory.get(0).method_7960())
        {
            // The entity is spawned only when field_9236 is false, yet the slot below is emptied
            // either way, so both sides end with an empty plate.
            if(this.field_11863 != null && !this.field_11863.field_9236)
            {
                // The drop point is the block's horizontal centre, 0.1 above its base: for pos
                // (10, 64, -3) that is (10.5, 64.1, -2.5).
                double x = this.field_11867.method_10263() + 0.5;
                double y = this.field_11867.method_10264() + 0.1;
                double z = this.field_11867.method_10260() + 0.5;
                // The entity gets a method_7972 copy because the slot is overwritten right after.
                class_1542 entity = new class_1542(this.field_11863, x, y, z, this.inventory.get(0).method_7972());
                this.field_11863.method_8649(entity);
            }
            this.inventory.set(0, class_1799.field_8037);
            this.markUpdated();
        }
    }

    public int method_5439() {
        return 1;
    }

    public boolean method_5442() {
        return this.inventory.get(0).method_7960();
    }

    public class_1799 method_5438(int index) {
        return this.inventory.get(index);
    }

    public class_1799 method_5434(int index, int count)
    {
        class_1799 stack = class_1262.method_5430(this.inventory, index, count);
        // markUpdated fires only when something was actually taken, so taking from an empty slot
        // sends no update.
        if(!stack.method_7960())
        {
            this.markUpdated();
        }
        return stack;
    }

    public class_1799 method_5441(int index) {
        // Unlike method_5434, this path does not call markUpdated.
        return class_1262.method_5428(this.inventory, index);
    }

    public void method_5447(int index, class_1799 stack) {
        this.inventory.set(index, stack);
        // The stack is stored before it is trimmed, but it is the same object, so trimming still
        // limits the stored count: a stack of 16 ends as 1, and the caller's stack shrinks with
        // it.
        if(stack.method_7947() > this.method_5444())
        {
            stack.method_7939(this.method_5444());
        }
        this.markUpdated();
    }

    public int method_5444() {
        return 1;
    }

    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    public void method_5448() {
        this.inventory.clear();
        this.markUpdated();
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Clearing first means a slot missing from the tag comes back empty instead of keeping its
        // old stack.
        this.inventory.clear();
        class_1262.method_5429(tag, this.inventory, registries);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        class_1262.method_5426(tag, this.inventory, registries);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        // Reuses method_11007, so the client receives exactly the saved inventory.
        this.method_11007(tag, registries);
        return tag;
    }

    @Nullable
    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }
    
    @Override
	public int[] method_5494(class_2350 side) {
		// Slot 0 is listed for every side, but method_5492 and method_5493 both return false, so
		// side access never moves items.
		return new int[] {0};
	}

	@Override
	public boolean method_5492(int index, class_1799 stack, @Nullable class_2350 direction) {
		return false;
	}

	@Override
	public boolean method_5493(int index, class_1799 stack, class_2350 direction) {
		return false;
	}
	
	@Nullable
	@Override
	public class_2596 method_38235()
	{
		// Delegates to getUpdatePacket.
		return getUpdatePacket();
	}
}
