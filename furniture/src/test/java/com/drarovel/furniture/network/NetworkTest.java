/*
 * Drives the mod's network payloads end to end: screens are worked through Console commands, raw
 * payloads go out through Services.NETWORK, and Game.flush delivers them before the server state
 * is read. Each test starts from a fresh world, and the block under test sits at 0, 1, 0, which is
 * POS. The last test sends each payload through the codec registered for its direction and expects
 * an equal payload back.
 */
package com.drarovel.furniture.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.network.protocol.common.ClientboundDishwasherSync;
import com.drarovel.furniture.network.protocol.common.ClientboundWashingMachineSync;
import com.drarovel.furniture.network.protocol.common.ServerboundBinEmpty;
import com.drarovel.furniture.network.protocol.common.ServerboundTVChannelSync;
import com.drarovel.furniture.network.protocol.common.ServerboundTVURLSync;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.LiquidCrystalDisplayTelevisionBlock;
import com.drarovel.furniture.world.level.block.ModBlocks;
import com.drarovel.furniture.world.level.block.entity.BinBlockEntity;
import com.drarovel.furniture.world.level.block.entity.DishwasherBlockEntity;
import com.drarovel.furniture.world.level.block.entity.LiquidCrystalDisplayTelevisionBlockEntity;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3612;
import net.minecraft.class_8710;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;
import standin.Log;
import standin.Payloads;

class NetworkTest
{
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    private static void run(String command)
    {
        // Each command goes through a new Console that writes to standard output.
        new Console(System.out).run(command);
    }

    @Test
    void binEmptyButtonEmptiesTheBinOnTheServerAndTheClientSeesIt()
    {
        TestWorld.place(ModBlocks.BIN.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.use(POS);
        // With seven items held, the slot 3 command and the click on the empty button must leave
        // the server bin empty and slot 3 of the client's open menu empty too.
        Game.setHeld(new class_1799(class_1802.field_20391, 7));
        run("slot 3");
        run("click gui.button.nfm.bin.empty");
        assertTrue(((BinBlockEntity) Game.server().method_8321(POS)).method_5442());
        assertTrue(Game.clientPlayer().field_7512.method_7611(3).method_7677().method_7960());
    }

    @Test
    void binEmptyIsRefusedForOtherBlocksAndBinsOutOfReach()
    {
        TestWorld.place(ModBlocks.BIN.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.place(ModBlocks.WALL_CABINET.get(), 1, 1, 0, class_2350.field_11035);
        BinBlockEntity bin = (BinBlockEntity) Game.server().method_8321(POS);
        // Both containers get items first, so a refused request shows up as counts left at 3 and
        // 2.
        bin.method_5447(0, new class_1799(class_1802.field_20391, 3));
        ((net.minecraft.class_1263) Game.server().method_8321(new class_2338(1, 1, 0))).method_5447(0, new class_1799(class_1802.field_20391, 2));

        // Sent for the cabinet, which is no bin, so it must change nothing.
        Services.NETWORK.sendToServer(new ServerboundBinEmpty(new class_2338(1, 1, 0)));
        // At z 8 the player is too far from the bin at z 0, so this request is refused as well;
        // both are flushed together before the checks.
        Game.teleport(0.5, 1, 8.0, 0);
        Services.NETWORK.sendToServer(new ServerboundBinEmpty(POS));
        Game.flush();
        assertEquals(3, bin.method_5438(0).method_7947());
        assertEquals(2, ((net.minecraft.class_1263) Game.server().method_8321(new class_2338(1, 1, 0))).method_5438(0).method_7947());

        // Back at z -2 the same payload is accepted and empties the bin.
        Game.teleport(0.5, 1, -2.0, 0);
        Services.NETWORK.sendToServer(new ServerboundBinEmpty(POS));
        Game.flush();
        assertTrue(bin.method_5442());
    }

    @Test
    void tvScreenSetsTheChannelStoresTheTrimmedUrlAndCancelSendsNothing()
    {
        TestWorld.place(ModBlocks.LIQUID_CRYSTAL_DISPLAY_TELEVISION.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.use(POS);
        // The button labelled Ch 2 sets the channel property to 1, so the property counts from
        // zero.
        run("click Ch 2");
        assertEquals(1, TestWorld.server(0, 1, 0).method_11654(LiquidCrystalDisplayTelevisionBlock.CHANNEL));
        // The spaces around the typed URL are trimmed before it is stored for the current channel
        // 1, and channel 0 keeps its empty value.
        run("type   http://127.0.0.1/tv.gif  ");
        run("click gui.done");
        LiquidCrystalDisplayTelevisionBlockEntity tv = (LiquidCrystalDisplayTelevisionBlockEntity) Game.server().method_8321(POS);
        assertEquals("http://127.0.0.1/tv.gif", tv.getChannelUrl(1));
        assertEquals("", tv.getChannelUrl(0));

        TestWorld.use(POS);
        // Drained first so that only events from the cancel are checked: none mentions a payload,
        // the stored URL is unchanged and no screen is left open.
        Log.drain();
        run("type http://127.0.0.1/other.gif");
        run("click gui.cancel");
        assertTrue(Log.drain().stream().noneMatch(event -> event.contains("payload")));
        assertEquals("http://127.0.0.1/tv.gif", tv.getChannelUrl(1));
        assertEquals(null, class_310.method_1551().field_1755);

        // Out-of-range channels are kept to 0 to 2; a URL for a channel that does not exist is refused.
        Services.NETWORK.sendToServer(new ServerboundTVChannelSync(POS, 7));
        Services.NETWORK.sendToServer(new ServerboundTVURLSync(POS, 5, "x"));
        Game.flush();
        // Channel 7 becomes 2, the top of the range, rather than wrapping or being dropped.
        assertEquals(2, TestWorld.server(0, 1, 0).method_11654(LiquidCrystalDisplayTelevisionBlock.CHANNEL));
    }

    @Test
    void washingDishwasherSendsItsTankAndWashingFlagToTheClient()
    {
        TestWorld.place(ModBlocks.DISHWASHER.get(), 0, 1, 0, class_2350.field_11035);
        DishwasherBlockEntity dishwasher = (DishwasherBlockEntity) Game.server().method_8321(POS);
        // A full 1000 of soapy water and a damaged item in slot 0 let a single tick start washing;
        // the client copy then reports washing with 980, so that tick used 20.
        dishwasher.fill(ModFluids.SOAPY_WATER.get(), 1000);
        class_1799 pickaxe = new class_1799(class_1802.field_8403);
        pickaxe.method_7974(5);
        dishwasher.method_5447(0, pickaxe);
        // Drained so the check below sees only log lines from this one tick.
        Log.drain();
        Game.tick(1);
        assertTrue(Log.drain().stream().anyMatch(event -> event.startsWith("[client] payload nfm:dishwasher_sync received")));
        DishwasherBlockEntity client = (DishwasherBlockEntity) Game.client().method_8321(POS);
        assertTrue(client.isWashing());
        assertEquals(980, client.getFluidAmount());
        assertEquals(ModFluids.SOAPY_WATER.get(), client.getFluid());
    }

    @Test
    void eachPayloadReadsBackEqualFromItsCodec()
    {
        // Each serverbound payload is encoded and decoded with the C2S play registry; getting an
        // equal payload back means the codec keeps every field that equals compares.
        for(class_8710 payload : List.of(new ServerboundBinEmpty(POS), new ServerboundTVChannelSync(POS, 2), new ServerboundTVURLSync(POS, 1, "http://127.0.0.1/a.gif")))
        {
            assertEquals(payload, Payloads.decode(PayloadTypeRegistry.playC2S(), payload.method_56479(), Payloads.encode(PayloadTypeRegistry.playC2S(), payload)));
        }
        // The clientbound sync payloads use the S2C registry, one with super soapy water and true
        // and one with plain water and false, so two fluids and both flag values are covered.
        for(class_8710 payload : List.of(new ClientboundDishwasherSync(ModFluids.SUPER_SOAPY_WATER.get(), 640, POS, true), new ClientboundWashingMachineSync(class_3612.field_15910, 1000, POS, false)))
        {
            assertEquals(payload, Payloads.decode(PayloadTypeRegistry.playS2C(), payload.method_56479(), Payloads.encode(PayloadTypeRegistry.playS2C(), payload)));
        }
    }
}
