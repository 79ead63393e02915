/*
 * Six-slot washing machine with a fluid tank of 64000 units. Slots 0 to 3 take armour items, slot
 * 4 takes buckets and slot 5 takes anything. The server-side tick first empties a soapy or super
 * soapy water bucket from slot 4 into the tank, then repairs one point of damage per tick on each
 * damaged item in slots 0 to 3 while the tank can pay. The washing flag is recomputed every tick.
 * markUpdated also sends the tank contents and this flag to tracking players, and the tick calls
 * it only when the flag flips.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;
import com.drarovel.furniture.network.protocol.common.ClientboundWashingMachineSync;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.inventory.WashingMachineMenu;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class WashingMachineBlockEntity extends FluidHandlerSyncedBlockEntity implements class_1278, class_3908 {
	private final class_2371<class_1799> inventory = class_2371.method_10213(6, class_1799.field_8037);
	/**
	 * Saved under the Washing key and included in every sync packet sent by markUpdated.
	 */
	private boolean washing = false;
	
	public WashingMachineBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.WASHING_MACHINE.get(), pos, state, 64000);
	}
	
	/**
	 * Lets a subclass reuse this behaviour with its own block entity type and tank capacity.
	 */
	public WashingMachineBlockEntity(class_2591<?> blockEntityType, class_2338 pos, class_2680 blockState, int capacity) {
		super(blockEntityType, pos, blockState, capacity);
	}
	
	public boolean isWashing() {
		return this.washing;
	}

	public void setWashing(boolean washing) {
		this.washing = washing;
	}

	// Each sync also sends the tank and the washing state to the players tracking the machine
	@Override
	public void markUpdated() {
		super.markUpdated();
		if (this.field_11863 != null && !this.field_11863.field_9236) {
			// Runs only on the server side; it sends the fluid, its amount, the position and the
			// washing flag together in one packet.
			Services.NETWORK.sendToPlayersTracking(this, new ClientboundWashingMachineSync(this.getFluid(), this.getFluidAmount(), this.field_11867, this.washing));
		}
	}

	@Override
	public int method_5439() {
		return this.inventory.size();
	}

	@Override
	public boolean method_5442() {
		for (class_1799 itemstack : this.inventory) {
			if (!itemstack.method_7960()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public class_1799 method_5438(int index) {
		return this.inventory.get(index);
	}

	@Override
	public class_1799 method_5434(int index, int count) {
		class_1799 stack = class_1262.method_5430(this.inventory, index, count);
		if(!stack.method_7960()) {
			this.markUpdated();
		}
		return stack;
	}

	@Override
	public class_1799 method_5441(int index) {
		return class_1262.method_5428(this.inventory, index);
	}

	@Override
	public void method_5447(int index, class_1799 itemStack) {
		this.inventory.set(index, itemStack);
		// The stack is stored first and its count is cut afterwards; because it is the same
		// object, the stored stack ends up clamped to the container limit.
		if(itemStack.method_7947() > this.method_5444()) {
			itemStack.method_7939(this.method_5444());
		}
		this.markUpdated();
	}

	@Override
	public boolean method_5437(int index, class_1799 stack) {
		return switch(index)
        {
            case 0, 1, 2, 3 -> stack.method_7909() instanceof class_1738;
            // An empty bucket is accepted here but puts nothing in the tank; tick only adds fluid
            // for the two soapy buckets.
            case 4 -> stack.method_31574(class_1802.field_8550) || stack.method_31574(ModItems.SOAPY_WATER_BUCKET.get()) || stack.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get());
            default -> true;
        };
	}

	@Override
	public boolean method_5443(class_1657 player) {
		return class_1263.method_49105(this, player);
	}

	@Override
	public void method_5448() {
		this.inventory.clear();
		this.markUpdated();
	}

	@Override
	public int[] method_5494(class_2350 side) {
		// Every face gets all six slots, using a new array on each call.
		return new int[]{0, 1, 2, 3, 4, 5};
	}

	@Override
	public boolean method_5492(int index, class_1799 itemStack, @Nullable class_2350 direction) {
		// Face insertion follows the same slot rules as method_5437, whatever the side.
		return this.method_5437(index, itemStack);
	}

	@Override
	public boolean method_5493(int index, class_1799 stack, class_2350 direction) {
		// Any slot can be taken out through any face, including armour that is still being
		// repaired.
		return true;
	}
	
	@Override
	public class_2561 method_5476() {
		return class_2561.method_43471("container.nfm.washing_machine");
	}

	@Override
	@Nullable
	public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
		return new WashingMachineMenu(id, inventory, this);
	}

	@Override
	protected void method_11007(class_2487 compound, class_7225.class_7874 lookup) {
		super.method_11007(compound, lookup);
		class_1262.method_5426(compound, this.inventory, lookup);
		compound.method_10556("Washing", this.washing);
	}

	@Override
	protected void method_11014(class_2487 compound, class_7225.class_7874 lookup) {
		super.method_11014(compound, lookup);
		this.inventory.clear();
		class_1262.method_5429(compound, this.inventory, lookup);
		// A missing Washing key reads as false.
		this.washing = compound.method_10577("Washing");
	}
	
	public void drops() {
		if (field_11863 != null) {
            // Drops this container's items at the machine's position; this is skipped when there
            // is no level.
            class_1264.method_5451(field_11863, field_11867, this);
		}
	}
	
	public static void tick(class_1937 level, class_2338 pos, class_2680 state, WashingMachineBlockEntity washingMachine)
    {
        // All filling and repair happens on the server only; clients learn the result through the
        // sync packet.
        if (level.field_9236) return;

        // Check if there is a bucket to consume
        class_1799 fluidItem = washingMachine.method_5438(4);
        if(!fluidItem.method_7960())
        {
            class_3611 inputFluid = class_3612.field_15906;
            if(fluidItem.method_31574(ModItems.SOAPY_WATER_BUCKET.get()))
            {
                inputFluid = ModFluids.SOAPY_WATER.get();
            }
            else if(fluidItem.method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get()))
            {
                inputFluid = ModFluids.SUPER_SOAPY_WATER.get();
            }

            // Each bucket adds exactly 1000 units and is then swapped for an empty bucket through
            // method_5447, which also calls markUpdated. If canFill refuses, the full bucket stays
            // in slot 4 and the check runs again next tick.
            if(inputFluid != class_3612.field_15906 && washingMachine.canFill(inputFluid, 1000))
            {
                washingMachine.fill(inputFluid, 1000);
                washingMachine.method_5447(4, new class_1799(class_1802.field_8550));
            }
        }

        boolean wasWashing = washingMachine.washing;
        // The flag is cleared and then set again only if some slot gets repaired this tick, so it
        // reflects this tick alone.
        washingMachine.washing = false;

        // Repair items
        for(int i = 0; i < 4; i++)
        {
            if(shouldRepair(washingMachine, i))
            {
                washingMachine.washing = true;
                performRepair(washingMachine, i);
            }
        }

        // Repair that continues from tick to tick does not trigger a sync; only the start or end
        // of washing does.
        if(wasWashing != washingMachine.washing)
        {
            washingMachine.markUpdated();
        }
    }

    private static boolean shouldRepair(WashingMachineBlockEntity washingMachine, int slot)
    {
        class_1799 stack = washingMachine.method_5438(slot);
        if(!stack.method_7960() && stack.method_7986())
        {
            // Super soapy water costs 10 units per repair point and any other fluid costs 20. For
            // example, one 1000-unit bucket of soapy water repairs 50 points, and super soapy
            // water repairs 100.
            int cost = washingMachine.getFluid() == ModFluids.SUPER_SOAPY_WATER.get() ? 10 : 20;
            return washingMachine.getFluidAmount() >= cost;
        }
        return false;
    }

    private static void performRepair(WashingMachineBlockEntity washingMachine, int slot)
    {
        class_1799 stack = washingMachine.method_5438(slot);
        // Lowers damage by one per tick per slot, so four damaged items drain up to four times the
        // cost each tick.
        stack.method_7974(stack.method_7919() - 1);
        int cost = washingMachine.getFluid() == ModFluids.SUPER_SOAPY_WATER.get() ? 10 : 20;
        washingMachine.drain(cost);
    }
}
