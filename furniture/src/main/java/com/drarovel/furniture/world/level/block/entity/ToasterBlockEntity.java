/*
 * Keeps two toasting slots, each with its own progress counter, target time and stored experience,
 * and turns each item into its toasting result once the counter reaches the target. Items get in
 * through addItem, which takes the timing from the caller, or through the container setter, which
 * looks up a toasting recipe for the timing. The static tick advances every occupied slot and asks
 * for the recipe result only on the tick the counter reaches its target. removeItem drops the
 * slot's item into the world and pays out experience only for finished slots. Every change goes
 * through markUpdated, whose client data is the full save tag.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.world.item.crafting.ModRecipeTypes;
import com.drarovel.furniture.world.item.crafting.ToastingRecipe;

import java.util.Optional;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;

public class ToasterBlockEntity extends class_2586 implements class_1278 {
	/**
	 * Both arrays hold the same slots, so every face of the block sees slots 0 and 1.
	 */
	public static final int[] ALL_SLOTS = new int[] {0, 1};
	public static final int[] TOAST_SLOTS = new int[] {0, 1};

	/**
	 * The three arrays below are indexed by the same slot index as this list, so any index must
	 * stay below 2.
	 */
	private final class_2371<class_1799> toaster = class_2371.method_10213(2, class_1799.field_8037);
	private final int[] cookingTimes = new int[2];
	private final int[] cookingTotalTimes = new int[2];
	private final float[] experience = new float[2];

	public ToasterBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.TOASTER.get(), pos, state);
	}

	/**
	 * Marks the entity as changed and sends a block update with flag 3 so clients refresh the
	 * slots; with no level, only the changed mark happens.
	 */
	public void markUpdated() {
		this.method_5431();
		if (this.field_11863 != null) {
			this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
		}
	}

	/**
	 * Maps the DIRECTION property to 0 (north), 1 (east), 2 (south) or 3 (west); any other value
	 * also gives 0, the same as north.
	 */
	public int getDirection(class_2680 blockState) {
		if (blockState.method_11654(FurnitureHorizontalBlock.DIRECTION) == class_2350.field_11043) {
			return 0;
		} else if (blockState.method_11654(FurnitureHorizontalBlock.DIRECTION) == class_2350.field_11034) {
			return 1;
		} else if (blockState.method_11654(FurnitureHorizontalBlock.DIRECTION) == class_2350.field_11035) {
			return 2;
		} else if (blockState.method_11654(FurnitureHorizontalBlock.DIRECTION) == class_2350.field_11039) {
			return 3;
		}
		return 0;
	}
	
	/* Gets the items currently held by the toaster. */
	public class_2371<class_1799> getToaster() {
		return this.toaster;
	}

	/* Adds an item for a given index within the toaster, returning success of being placed. */
	public boolean addItem(class_1799 itemStack, int index, int duration, float experience) {
		// Only an empty slot accepts an item, and it stores a stack of count 1, so adding to an
		// occupied slot changes nothing and returns false.
		if (this.toaster.get(index).method_7960()) {
			this.toaster.set(index, itemStack.method_46651(1));
			this.resetPosition(index, duration, experience);
			this.markUpdated();
			return true;
		}
		return false;
	}
	
	/* Resets the cooking progress and experience for a given index. */
	private void resetPosition(int index, int duration, float experience) {
		this.cookingTimes[index] = 0;
        // The target is half the given duration, using integer division: 200 gives 100 ticks and 5
        // gives 2. A duration of 0 or 1 gives 0, so tick never converts the item, while removal
        // counts it as finished.
        this.cookingTotalTimes[index] = duration / 2;
        this.experience[index] = experience;
	}

	/* Removes an item from a given index for the toaster, and spawns an item. */
	public void removeItem(int index) {
		if (!this.toaster.get(index).method_7960()) {
			// The item entity and experience are created only on the server side, but the slot is
			// cleared on both sides.
			if (this.field_11863 != null && !this.field_11863.field_9236) {
				double x = this.field_11867.method_10263() + 0.5;
				double y = this.field_11867.method_10264() + 0.5;
				double z = this.field_11867.method_10260() + 0.5;
				class_1542 itemEntity = new class_1542(this.field_11863, x, y, z, this.toaster.get(index).method_7972());
				this.field_11863.method_8649(itemEntity);

				// The stored experience is cut down to an int before it is paid out, so 0.35 pays
				// nothing and 1.9 pays 1.
				if (this.cookingTimes[index] >= this.cookingTotalTimes[index]) {
	                class_1303.method_31493((class_3218) this.field_11863, this.field_11867.method_46558(), (int) this.experience[index]);
	            }
			}
			this.toaster.set(index, class_1799.field_8037);
			this.markUpdated();
		}
	}

	public static void tick(class_1937 level, class_2338 pos, class_2680 state, ToasterBlockEntity blockEntity) {
		boolean isDirty = false;
		for (int index = 0; index < blockEntity.toaster.size(); index++) {
			class_1799 itemStack = blockEntity.toaster.get(index);
			if (itemStack.method_7960()) {
				continue;
			}
			// Once the counter equals the target it stops, so the recipe lookup runs only once per
			// item, even when no recipe matches.
			if (blockEntity.cookingTimes[index] < blockEntity.cookingTotalTimes[index]) {
				++blockEntity.cookingTimes[index];
				if (blockEntity.cookingTimes[index] == blockEntity.cookingTotalTimes[index]) {
					class_9696 input = new class_9696(itemStack);
					Optional<class_8786<ToastingRecipe>> recipe = level.method_8433().method_8132(ModRecipeTypes.TOASTING.get(), input, level);
					if (recipe.isPresent()) {
						// The slot is replaced by a copy of the recipe result; the counter stays
						// at its target, so the result counts as finished for removal and hopper
						// extraction.
						blockEntity.toaster.set(index, recipe.get().comp_1933().method_8110(level.method_30349()).method_7972());
						level.method_8396(null, pos, class_3417.field_14725.comp_349(), class_3419.field_15245, 0.5f, 2.0f);
					}
					// The entity is marked dirty only when a slot finishes, even if no recipe
					// matched; the per-tick counter increments alone do not call markUpdated.
					isDirty = true;
				}
			}
		}
		if (isDirty) {
			blockEntity.markUpdated();
		}
	}

	@Override
	public int method_5439() {
		// Fixed at 2 to match the size of the slot list.
		return 2;
	}

	@Override
	public boolean method_5442() {
		return this.toaster.stream().allMatch(class_1799::method_7960);
	}

	@Override
	public class_1799 method_5438(int index) {
		return this.toaster.get(index);
	}
	
	@Override
	public class_1799 method_5434(int index, int count) {
		// markUpdated runs only when something was really taken out.
		class_1799 itemStack = class_1262.method_5430(this.toaster, index, count);
		if (!itemStack.method_7960()) {
			this.markUpdated();
		}
		return itemStack;
	}

	@Override
	public class_1799 method_5441(int index) {
		// Removes the slot's item without calling markUpdated.
		return class_1262.method_5428(this.toaster, index);
	}

	@Override
	public void method_5447(int index, class_1799 itemStack) {
		// The stack is stored as given; its count is not clamped to the maximum stack size here.
		this.toaster.set(index, itemStack);
		if (!itemStack.method_7960() && this.field_11863 != null) {
			class_9696 input = new class_9696(itemStack);
			this.field_11863.method_8433().method_8132(ModRecipeTypes.TOASTING.get(), input, this.field_11863).ifPresent(recipe -> {
				// The recipe's cooking time is halved by resetPosition, just like the duration
				// passed to addItem. If no recipe matches, the slot keeps its previous progress,
				// target and experience.
				this.resetPosition(index, recipe.comp_1933().method_8167(), recipe.comp_1933().method_8171());
			});
		}
		this.markUpdated();
	}

	@Override
	public int method_5444() {
		// Each slot holds at most one item.
		return 1;
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return class_1263.method_49105(this, player);
	}

	@Override
	public void method_5448() {
		this.toaster.clear();
		this.markUpdated();
	}

	@Override
	protected void method_11014(class_2487 compound, class_7225.class_7874 lookup) {
		super.method_11014(compound, lookup);
		// The slots are cleared first so that slots absent from the tag end up empty rather than
		// keeping old items.
		this.toaster.clear();
		class_1262.method_5429(compound, this.toaster, lookup);
		if(compound.method_10573("CookingTimes", 11)) {
			int[] cookingTimes = compound.method_10561("CookingTimes");
			// Copies at most two values, so a shorter saved array leaves the remaining slots at
			// their current values; a missing tag leaves the whole array untouched.
			System.arraycopy(cookingTimes, 0, this.cookingTimes, 0, Math.min(this.cookingTimes.length, cookingTimes.length));
		}
		if(compound.method_10573("CookingTotalTimes", 11)) {
			int[] cookingTotalTimes = compound.method_10561("CookingTotalTimes");
			System.arraycopy(cookingTotalTimes, 0, this.cookingTotalTimes, 0, Math.min(this.cookingTotalTimes.length, cookingTotalTimes.length));
		}
		for(int index = 0; index < this.experience.length; index++) {
			// Each slot's experience is saved under its own key, Experience0 and Experience1,
			// matching the keys written on save.
			this.experience[index] = compound.method_10583("Experience" + index);
		}
	}

	@Override
	protected void method_11007(class_2487 compound, class_7225.class_7874 lookup) {
		super.method_11007(compound, lookup);
		class_1262.method_5426(compound, this.toaster, lookup);
		compound.method_10539("CookingTimes", this.cookingTimes);
		compound.method_10539("CookingTotalTimes", this.cookingTotalTimes);
		for(int index = 0; index < this.experience.length; index++) {
			compound.method_10548("Experience" + index, this.experience[index]);
		}
	}

	/**
	 * Client update data is the full save data: items, both time arrays and each slot's experience.
	 */
	@Override
	public class_2487 method_16887(class_7225.class_7874 lookup) {
		class_2487 tag = new class_2487();
		this.method_11007(tag, lookup);
		return tag;
	}

	public class_2622 getUpdatePacket() {
		// Builds the packet from the entity's update tag, which is the full save data.
		return class_2622.method_38585(this);
	}

	@Override
	public int[] method_5494(class_2350 side) {
		return side == class_2350.field_11033 ? TOAST_SLOTS : ALL_SLOTS;
	}

	@Override
	public boolean method_5492(int index, class_1799 itemStack, @Nullable class_2350 direction) {
		// Insertion through a face needs an empty slot and a matching toasting recipe, and it is
		// refused while the entity has no level.
		return this.method_5438(index).method_7960() && this.field_11863 != null && this.field_11863.method_8433().method_8132(ModRecipeTypes.TOASTING.get(), new class_9696(itemStack), this.field_11863).isPresent();
	}

	@Override
	public boolean method_5493(int index, class_1799 itemStack, class_2350 direction) {
		// Extraction is allowed only through the bottom face and only once the slot's counter has
		// reached its target. An empty slot that was never set up has 0 against 0, so it also
		// passes.
		return direction == class_2350.field_11033 && this.cookingTimes[index] >= this.cookingTotalTimes[index];
	}

	@Override
	public class_2596 method_38235() {
		return this.getUpdatePacket();
	}
}
