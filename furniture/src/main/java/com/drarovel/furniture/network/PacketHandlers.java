/*
 * Serverbound handlers take the sending player and look up the target through reachable, which
 * returns null for an out-of-reach position. One instanceof pattern therefore checks both reach
 * and block kind. Clientbound handlers find the block entity in the client's current level and
 * overwrite its tank and washing flag with the sent values, doing nothing when no such entity is
 * there.
 */
package com.drarovel.furniture.network;

import com.drarovel.furniture.network.protocol.common.ClientboundDishwasherSync;
import com.drarovel.furniture.network.protocol.common.ClientboundWashingMachineSync;
import com.drarovel.furniture.network.protocol.common.ServerboundBinEmpty;
import com.drarovel.furniture.network.protocol.common.ServerboundTVChannelSync;
import com.drarovel.furniture.network.protocol.common.ServerboundTVURLSync;
import com.drarovel.furniture.world.level.block.LiquidCrystalDisplayTelevisionBlock;
import com.drarovel.furniture.world.level.block.entity.BinBlockEntity;
import com.drarovel.furniture.world.level.block.entity.DishwasherBlockEntity;
import com.drarovel.furniture.world.level.block.entity.LiquidCrystalDisplayTelevisionBlockEntity;
import com.drarovel.furniture.world.level.block.entity.WashingMachineBlockEntity;
import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3611;

import org.jetbrains.annotations.Nullable;

/**
 * What each payload does on the side that receives it. The serverbound payloads carry values the
 * client chose, so each is acted on only for the block it names when that block is of the right
 * kind and within the sending player's reach.
 */
public class PacketHandlers
{
    public static void handleBinEmpty(ServerboundBinEmpty payload, class_3222 player)
    {
        if(reachable(player, payload.pos()) instanceof BinBlockEntity bin)
        {
            bin.method_5448();
            // The state is sent out again unchanged so clients see the bin after the server-side
            // change just made.
            syncBlock(player.method_51469(), payload.pos());
        }
    }

    public static void handleTVChannelSync(ServerboundTVChannelSync payload, class_3222 player)
    {
        if(reachable(player, payload.pos()) instanceof LiquidCrystalDisplayTelevisionBlockEntity)
        {
            // The channel is stored in the block state, not the block entity, so the state is read
            // here and then replaced.
            class_2680 state = player.method_51469().method_8320(payload.pos());
            // Clamps the value to 0..2: 5 becomes 2 and -1 becomes 0.
            int channel = Math.max(0, Math.min(2, payload.channel()));
            player.method_51469().method_8652(payload.pos(), state.method_11657(LiquidCrystalDisplayTelevisionBlock.CHANNEL, channel), 3);
        }
    }

    public static void handleTVURLSync(ServerboundTVURLSync payload, class_3222 player)
    {
        // Unlike the channel handler, an out-of-range channel is dropped here rather than clamped,
        // and that check runs before the world lookup.
        if(payload.channel() >= 0 && payload.channel() <= 2 && reachable(player, payload.pos()) instanceof LiquidCrystalDisplayTelevisionBlockEntity tv)
        {
            tv.setChannelUrl(payload.channel(), payload.url());
        }
    }

    public static void handleDishwasherSync(ClientboundDishwasherSync payload)
    {
        if(clientBlockEntity(payload.pos()) instanceof DishwasherBlockEntity dishwasher)
        {
            setTank(dishwasher, payload.fluid(), payload.fluidAmount());
            dishwasher.setWashing(payload.washing());
        }
    }

    public static void handleWashingMachineSync(ClientboundWashingMachineSync payload)
    {
        if(clientBlockEntity(payload.pos()) instanceof WashingMachineBlockEntity washingMachine)
        {
            setTank(washingMachine, payload.fluid(), payload.fluidAmount());
            washingMachine.setWashing(payload.washing());
        }
    }

    /**
     * The block entity at pos in the player's world, or null when the block there is not loaded or
     * out of the player's reach.
     */
    @Nullable
    private static class_2586 reachable(class_3222 player, class_2338 pos)
    {
        class_1937 level = player.method_51469();
        // Reach is tested before the lookup, so a far position never reads the world at all.
        return player.method_56093(pos, 1.0) ? level.method_8321(pos) : null;
    }

    private static void syncBlock(class_1937 level, class_2338 pos)
    {
        class_2680 state = level.method_8320(pos);
        // Passing the same state as both old and new, with flag 3, sends an update without
        // changing the block.
        level.method_8413(pos, state, state, 3);
    }

    @Nullable
    private static class_2586 clientBlockEntity(class_2338 pos)
    {
        class_1937 level = class_310.method_1551().field_1687;
        // Null when no client level exists, for example if a payload arrives while the player is
        // outside a world.
        return level == null ? null : level.method_8321(pos);
    }

    private static void setTank(FluidHandlerSyncedBlockEntity tank, class_3611 fluid, int amount)
    {
        // Draining the whole current amount first makes the fill set the tank to the sent amount.
        // For example, 500 held and 200 sent leaves 200, not 700.
        tank.drain(tank.getFluidAmount());
        tank.fill(fluid, amount);
    }
}
