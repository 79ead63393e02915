/*
 * Nine-slot loot container whose menu is a WallCabinetMenu bound to this entity. On the server
 * side, opening and closing the container plays the matching sound half a block out from the block
 * centre and sets the block's OPEN property. The update tag and update packet come from the base
 * class's save methods.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.sounds.ModSoundEvents;
import com.mrcrayfish.furniture.world.level.block.entity.BasicLootBlockEntity;
import com.drarovel.furniture.world.inventory.WallCabinetMenu;
import com.drarovel.furniture.world.level.block.WallCabinetBlock;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class WallCabinetBlockEntity extends BasicLootBlockEntity {
	public WallCabinetBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.WALL_CABINET.get(), pos, state);
	}

	@Override
	public int method_5439() {
		return 9;
	}

	@Override
	protected class_2561 method_17823() {
		return class_2561.method_43471("container.nfm.wall_cabinet");
	}

	@Override
	protected class_1703 method_5465(int id, class_1661 inventory) {
		return new WallCabinetMenu(id, inventory, this);
	}

	@Override
	public boolean isMatchingContainerMenu(class_1703 menu) {
		// True only for a WallCabinetMenu whose block entity is this same instance, not just any
		// wall cabinet menu.
		return menu instanceof WallCabinetMenu && ((WallCabinetMenu) menu).getBlockEntity() == this;
	}

	@Override
	public void method_5435(class_1657 player) {
		// The sound and block state change happen only on the server; the base open handling runs
		// on both sides after them.
		if (this.field_11863 != null && !this.field_11863.field_9236) {
			this.playWallCabinetSound(this.method_11010(), ModSoundEvents.BLOCK_CABINET_OPEN.get());
			this.setWallCabinetState(this.method_11010(), true);
		}
		super.method_5435(player);
	}

	@Override
	public void method_5432(class_1657 player) {
		if (this.field_11863 != null && !this.field_11863.field_9236) {
			this.playWallCabinetSound(this.method_11010(), ModSoundEvents.BLOCK_CABINET_CLOSE.get());
			this.setWallCabinetState(this.method_11010(), false);
		}
		super.method_5432(player);
	}

	private void playWallCabinetSound(class_2680 blockState, class_3414 sound) {
		// Takes the unit vector opposite the block's DIRECTION. For example, with DIRECTION north
		// the opposite is south, (0, 0, 1), so the sound plays at z + 1.0, on the block's south
		// face, with x and y centred.
		class_2382 directionVect = blockState.method_11654(WallCabinetBlock.DIRECTION).method_10153().method_10163();
		double x = this.field_11867.method_10263() + 0.5D + directionVect.method_10263() / 2.0D;
		double y = this.field_11867.method_10264() + 0.5D + directionVect.method_10264() / 2.0D;
		double z = this.field_11867.method_10260() + 0.5D + directionVect.method_10260() / 2.0D;
		if (this.field_11863 != null) {
			this.field_11863.method_43128(null, x, y, z, sound, class_3419.field_15245, 1.0F, 1.0F);
		}
	}

	private void setWallCabinetState(class_2680 blockState, boolean open) {
		if (this.field_11863 != null) {
			// Writes the block state with OPEN changed and flag 3, which sends the change to
			// clients as well as updating neighbours.
			this.field_11863.method_8652(this.field_11867, blockState.method_11657(WallCabinetBlock.OPEN, open), 3);
		}
	}

	@Override
	protected void method_11014(class_2487 compound, class_7225.class_7874 lookup) {
		super.method_11014(compound, lookup);
	}

	@Override
	protected void method_11007(class_2487 compound, class_7225.class_7874 lookup) {
		super.method_11007(compound, lookup);
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 lookup) {
		// The client tag is the entity's save data built by the base method, so it carries
		// whatever the base class saves.
		return this.method_38244(lookup);
	}

	@Nullable
	@Override
	public class_2596<class_2602> method_38235() {
		// The packet uses method_16887 as its tag source, so it carries the same data as the
		// update tag above.
		return class_2622.method_39026(this, class_2586::method_16887);
	}
}
