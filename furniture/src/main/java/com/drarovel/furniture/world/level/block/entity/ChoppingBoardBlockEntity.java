/*
 * Keeps one slot of class_1799 and offers it both through class_1278 and through addItem, chopItem
 * and removeItem. addItem fills an empty slot with a count-1 stack. chopItem looks up a CHOPPING
 * recipe for the stored stack; on a match it spawns the result where method_8608 is false, then
 * empties the slot. removeItem drops the stored stack itself. Those three, method_5434 and
 * method_5447 end with markUpdated, and the slot is written and read under "Items" through
 * class_1262.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.sounds.ModSoundEvents;
import com.drarovel.furniture.world.item.crafting.ChoppingRecipe;
import com.drarovel.furniture.world.item.crafting.ModRecipeTypes;

import java.util.Optional;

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
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

public class ChoppingBoardBlockEntity extends class_2586 implements class_1278 {

	/**
	 * This array and CHOPPING_SLOT both hold only index 0, so method_5494 exposes the single slot
	 * to whichever side asks.
	 */
	public static final int[] ALL_SLOTS = new int[] { 0 };
	public static final int[] CHOPPING_SLOT = new int[] { 0 };
	/**
	 * Single slot; method_5444 returns 1, so the board holds at most one item.
	 */
	private final class_2371<class_1799> choppingBoard = class_2371.method_10213(1, class_1799.field_8037);

	protected ChoppingBoardBlockEntity(class_2591<?> tileEntityTypeIn, class_2338 pos, class_2680 state)
	{
		super(tileEntityTypeIn, pos, state);
	}

	public ChoppingBoardBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.CHOPPING_BOARD.get(), pos, state);
	}
	

	/**
	 * field_11034, field_11035, field_11039 and field_11043 map to 0 to 3. Any other value falls
	 * back to 0, the same as field_11034.
	 */
	public int getDirection(class_2680 state) 
	{
		if(state.method_11654(FurnitureHorizontalBlock.DIRECTION)== class_2350.field_11034)
			return 0;
		else if(state.method_11654(FurnitureHorizontalBlock.DIRECTION)== class_2350.field_11035)
			return 1;
		else if(state.method_11654(FurnitureHorizontalBlock.DIRECTION)== class_2350.field_11039)
			return 2;
		else if(state.method_11654(FurnitureHorizontalBlock.DIRECTION)== class_2350.field_11043)
			return 3;
		return 0;
	}

	public class_2371<class_1799> getChoppingBoard()
	{
		return choppingBoard;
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
	 * Returns false and leaves the board as it is when slot 0 is taken. Otherwise it stores the
	 * method_7972 result after method_7939(1), so adding a stack of 16 stores a count of 1 and
	 * returns true.
	 */
	public boolean addItem(class_1799 stack)
	{
		if (choppingBoard.get(0).method_7960()) 
		{
			class_1799 copy = stack.method_7972();
			copy.method_7939(1);
			choppingBoard.set(0, copy);
			// The update carries the saved data, which is the board items alone.
			markUpdated();
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Returns true only when slot 0 holds a stack that matches a CHOPPING recipe; an empty slot or
	 * an unmatched stack returns false and changes nothing.
	 */
	public boolean chopItem() 
	{
		if (!choppingBoard.get(0).method_7960())
		{
			Optional<class_8786<ChoppingRecipe>> recipe = field_11863.method_8433().method_8132(ModRecipeTypes.CHOPPING.get(), new class_9696(choppingBoard.get(0)), field_11863);			
			if (recipe.isPresent())
			{
				// The drop and sound happen only where method_8608 returns false, but the slot is
				// emptied and markUpdated runs on either side.
				if (!field_11863.method_8608())
				{
					// The drop point is the block's horizontal centre, 0.2 above its base: a board
					// at (10, 64, -3) drops at (10.5, 64.2, -2.5).
					double x = field_11867.method_10263() + 0.5D;
					double y = field_11867.method_10264() + 0.2D;
					double z = field_11867.method_10260() + 0.5D;
					class_1542 entity = new class_1542(field_11863, x, y, z, recipe.get().comp_1933().method_8110(field_11863.method_30349()).method_7972());
					field_11863.method_8649(entity);	
					field_11863.method_43128(null, field_11867.method_10263() + 0.5D, field_11867.method_10264() + 0.2D, field_11867.method_10260() + 0.5D, ModSoundEvents.BLOCK_CHOPPING_BOARD_KNIFE_CHOP.get(), class_3419.field_15245, 1.0F, 0.5F);							
				}
				choppingBoard.set(0, class_1799.field_8037);
				markUpdated();
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike chopItem, this drops whatever is stored with no recipe lookup and no method_8608
	 * check, so it spawns on whichever side calls it; an empty slot is a no-op.
	 */
	public void removeItem() 
	{
		if (!choppingBoard.get(0).method_7960())
		{
			double x = field_11867.method_10263() + 0.5D;
			double y = field_11867.method_10264() + 0.2D;
			double z = field_11867.method_10260() + 0.5D;
			class_1542 entity = new class_1542(field_11863, x, y, z, choppingBoard.get(0).method_7972());
			field_11863.method_8649(entity);
			choppingBoard.set(0, class_1799.field_8037);
			markUpdated();
		}
	}

	/**
	 * Looks up the recipe for the passed input rather than the stored stack, and unwraps the
	 * class_8786 holder with comp_1933.
	 */
	public Optional<ChoppingRecipe> findMatchingRecipe(class_1799 input) 
	{
		// No recipe while the board holds no free slot
		if (choppingBoard.stream().noneMatch(class_1799::method_7960)) {
	         return Optional.empty();
	      } else {
	         return field_11863.method_8433().method_8132(ModRecipeTypes.CHOPPING.get(), new class_9696(input), field_11863).map(class_8786::comp_1933);
	      }
	}

	@Override
	public int method_5439() {
		return choppingBoard.size();
	}

	@Override
	public boolean method_5442() {
		for(class_1799 stack : choppingBoard) {
			if(!stack.method_7960())
				return false;
		}
		return true;
	}

	@Override
	public class_1799 method_5438(int index) {
		return choppingBoard.get(index);
	}

	@Override
	public class_1799 method_5434(int index, int count) {
		// The method_5430 result is returned as it is. markUpdated runs afterwards on every call,
		// even when nothing was taken from the slot.
		class_1799 result = class_1262.method_5430(choppingBoard, index, count);		
		if (choppingBoard.get(index).method_7960()) 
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
		return class_1262.method_5428(choppingBoard, index);

	}

	@Override
	public void method_5447(int index, class_1799 stack) 
	{

		// A matching recipe only adds an extra markUpdated. The stack is stored below whether or
		// not a recipe matches.
		Optional<class_8786<ChoppingRecipe>> recipe = field_11863.method_8433().method_8132(ModRecipeTypes.CHOPPING.get(), new class_9696(stack), field_11863);
		if(recipe.isPresent())
		{
			markUpdated();
		}

		// The stack is stored as is, so trimming it after set still caps the slot at method_5444.
		this.choppingBoard.set(index, stack);
		if (stack.method_7947() > this.method_5444())
		{
			stack.method_7939(this.method_5444());
		}
		
		markUpdated();
	}

	@Override
	public int method_5444() {
		// Read by method_5447 to trim stored stacks, so setting a stack of 3 leaves a count of 1.
		return 1;
	}

	@Override
	public void method_5448() {
		choppingBoard.clear();
	}

	/**
	 * Both saved data and the client's update data come through here, so the data must hold an
	 * "Items" list to change anything.
	 */
	@Override
	protected void method_11014(class_2487 compound, class_7225.class_7874 registries) {
		super.method_11014(compound, registries);
		if (compound.method_10573("Items", 9)) {  
			// Clearing first makes the loaded contents depend only on the list read by
			// method_5429, not on what the slot held before.
			this.choppingBoard.clear();
			class_1262.method_5429(compound, choppingBoard, registries);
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
		class_1262.method_5427(compound, choppingBoard, true, registries);		
		
		return compound;
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries) {
		return this.method_38244(registries);
	}

	@Nullable
	public class_2622 getUpdatePacket() {
		return class_2622.method_38585(this);
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// Returns false whenever the level holds a different block entity at field_11867.
		// Otherwise the player passes if method_5649 to the block centre is at most 64.0.
		return this.field_11863.method_8321(this.field_11867) != this ? false : player.method_5649(this.field_11867.method_10263() + 0.5D, this.field_11867.method_10264() + 0.5D, this.field_11867.method_10260() + 0.5D) <= 64.0D;
	}

	@Override
	public int[] method_5494(class_2350 side) {		
		// CHOPPING_SLOT and ALL_SLOTS are both {0}, so the side only chooses between equal arrays.
		return side == class_2350.field_11033 ? CHOPPING_SLOT : ALL_SLOTS;
	}

	@Override
	public boolean method_5492(int index, class_1799 itemStackIn, @Nullable class_2350 direction) {
		// This and method_5493 always return false, so no index listed by method_5494 passes these
		// checks, whatever the side.
		return false;
	}

	@Override
	public boolean method_5493(int index, class_1799 stack, class_2350 direction) {
		return false;
	}

	@Nullable
	@Override
	public class_2596<class_2602> method_38235() {
		return this.getUpdatePacket();
	}
}
