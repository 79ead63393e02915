/*
 * Holds nine slots, each limited to a count of 1 by method_5444, reached by slot index through
 * addItem and removeItem or through the class_1278 methods. addItem, removeItem, method_5434 and
 * method_5447 end with markUpdated so the block is resent. Unlike the chopping board, method_5492
 * and method_5493 return true for any slot and side.
 */
package com.drarovel.furniture.world.level.block.entity;

import org.jetbrains.annotations.Nullable;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Nine single-item slots, saved and synced under the "Items" key.
 */
public class CookieJarBlockEntity extends class_2586 implements class_1278 {

	/**
	 * JAR_SLOTS lists the same nine indices, so method_5494 gives every side all nine slots.
	 */
	public static final int[] ALL_SLOTS = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8 };
	public static final int[] JAR_SLOTS = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8 };
	private final class_2371<class_1799> cookieJar = class_2371.method_10213(9, class_1799.field_8037);

	protected CookieJarBlockEntity(class_2591<?> tileEntityTypeIn, class_2338 pos, class_2680 state)
	{
		super(tileEntityTypeIn, pos, state);
	}

	public CookieJarBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.COOKIE_JAR.get(), pos, state);
	}

	public class_2371<class_1799> getCookieJar()
	{
		return cookieJar;
	}

	/**
	 * Marks the entity changed, then sends its block with the unchanged state as both old and new,
	 * so clients load the update data.
	 */
	private void markUpdated()
	{
		this.method_5431();
		if(this.field_11863 != null)
		{
			this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
		}
	}

	/**
	 * cookieSlot is used straight as the list index and must be 0 to 8. An occupied slot returns
	 * false unchanged, while adding a stack of 12 to empty slot 4 stores a count of 1 there.
	 */
	public boolean addItem(class_1799 stack, int cookieSlot)
	{
		if (cookieJar.get(cookieSlot).method_7960()) 
		{
			class_1799 copy = stack.method_7972();
			copy.method_7939(1);
			cookieJar.set(cookieSlot, copy);
			markUpdated();
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Drops the stored stack at the block's horizontal centre, 0.2 above its base, with no
	 * method_8608 check: a jar at (0, 70, 0) drops at (0.5, 70.2, 0.5). An empty slot does
	 * nothing.
	 */
	public void removeItem(int cookieSlot)  
	{
		if (!cookieJar.get(cookieSlot).method_7960()) 
		{
			double x = field_11867.method_10263() + 0.5D;
			double y = field_11867.method_10264() + 0.2D;
			double z = field_11867.method_10260() + 0.5D;
			class_1542 entity = new class_1542(field_11863, x, y, z, cookieJar.get(cookieSlot).method_7972());
			field_11863.method_8649(entity);
			cookieJar.set(cookieSlot, class_1799.field_8037);
			markUpdated();
		}
	}

	@Override
	public int method_5439() {
		return cookieJar.size();
	}

	@Override
	public boolean method_5442() {
		for(class_1799 stack : cookieJar) {
			if(!stack.method_7960())
				return false;
		}
		return true;
	}

	@Override
	public class_1799 method_5438(int index) {
		return cookieJar.get(index);
	}

	@Override
	public class_1799 method_5434(int index, int count) {
		// markUpdated runs on every call, even when method_5430 took nothing.
		class_1799 result = class_1262.method_5430(cookieJar, index, count);		
		if (cookieJar.get(index).method_7960()) 
		{
			double x = field_11867.method_10263() + 0.5D;
			double y = field_11867.method_10264() + 0.2D;
			double z = field_11867.method_10260() + 0.5D;
		}	
		markUpdated();
		return result;
	}

	@Override
	public class_1799 method_5441(int index) {
		// Goes through method_5428 alone, with no markUpdated.
		return class_1262.method_5428(cookieJar, index);
	}

	@Override
	public void method_5447(int index, class_1799 stack) 
	{
		// The stack is stored as is, so trimming it afterwards still caps the slot at method_5444.
		this.cookieJar.set(index, stack);
		if (stack.method_7947() > this.method_5444())
		{
			stack.method_7939(this.method_5444());
		}
		markUpdated();
	}

	@Override
	public int method_5444() {
		return 1;
	}

	@Override
	public void method_5448() {
		cookieJar.clear();
	}

	/**
	 * Both saved data and the client's update data come through here, so only an "Items" list
	 * changes the contents.
	 */
	@Override
	protected void method_11014(class_2487 compound, class_7225.class_7874 registries) {
		super.method_11014(compound, registries);
		if (compound.method_10573("Items", 9)) {  
			// Emptying all nine slots first makes the loaded contents depend only on the list read
			// by method_5429.
			this.cookieJar.clear();
			class_1262.method_5429(compound, cookieJar, registries);
		}
	}

	@Override
	protected void method_11007(class_2487 compound, class_7225.class_7874 registries) 
	{
		super.method_11007(compound, registries);
		this.writeItems(compound, registries);
	}

	private class_2487 writeItems(class_2487 compound, class_7225.class_7874 registries) 
	{
		class_1262.method_5427(compound, cookieJar, true, registries);		

		return compound;
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries) {
		// The update data is method_38244's output, so clients get the Items list that
		// method_11007 writes through writeItems.
		return this.method_38244(registries);
	}

	@Nullable
	public class_2622 getUpdatePacket() {
		return class_2622.method_38585(this);
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// Returns false once the level maps field_11867 to another entity. Otherwise the player's
		// method_5649 to the block centre must be at most 64.0.
		return this.field_11863.method_8321(this.field_11867) != this ? false : player.method_5649(this.field_11867.method_10263() + 0.5D, this.field_11867.method_10264() + 0.5D, this.field_11867.method_10260() + 0.5D) <= 64.0D;
	}

	@Override
	public int[] method_5494(class_2350 side)
	{		
		// Both arrays are equal, so the side makes no difference.
		return side == class_2350.field_11033 ? JAR_SLOTS : ALL_SLOTS;
	}

	@Override
	public boolean method_5492(int index, class_1799 itemStackIn, @Nullable class_2350 direction) {
		// Accepts any index, stack and side; method_5447 still trims each stored stack to one.
		return true;
	}

	@Override
	public boolean method_5493(int index, class_1799 stack, class_2350 direction) {
		// Together with method_5492, every index and side passes both checks.
		return true;
	}

	@Nullable
	@Override
	public class_2596<class_2602> method_38235() {
		return this.getUpdatePacket();
	}

}
