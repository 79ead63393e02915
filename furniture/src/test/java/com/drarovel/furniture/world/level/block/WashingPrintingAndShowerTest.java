/*
 * Drives the dishwasher, washing machine, printer and shower head through the test world as a
 * player would. Each test places a block at POS, opens or toggles it with TestWorld.use, clicks
 * stacks into menu slots with put and advances Game ticks. It then reads slots on the server block
 * entity and synced fields on the client one. Damage set by stack is the counter the machines
 * repair, so falling damage shows washing. The shower test reads the client particle list and
 * filters Log events for sounds.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.client.gui.screens.inventory.DishwasherScreen;
import com.drarovel.furniture.client.gui.screens.inventory.PrinterScreen;
import com.drarovel.furniture.client.gui.screens.inventory.WashingMachineScreen;
import com.drarovel.furniture.client.particle.ShowerParticle;
import com.drarovel.furniture.world.inventory.PrinterMenu;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.block.entity.DishwasherBlockEntity;
import com.drarovel.furniture.world.level.block.entity.PrinterBlockEntity;
import com.drarovel.furniture.world.level.block.entity.WashingMachineBlockEntity;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_703;
import net.minecraft.class_9262;
import net.minecraft.class_9301;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Log;

class WashingPrintingAndShowerTest
{
    /**
     * Every test places its block at these same coordinates, so the server and client lookups by
     * POS find it.
     */
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @BeforeEach
    void setUp()
    {
        // All tests place at the same POS, so each relies on this reset running before it.
        TestWorld.fresh();
    }

    /**
     * Builds a stack that has already taken the given damage, so repairs show as damage falling,
     * e.g. 60 to 59 after one dishwasher tick.
     */
    private static class_1799 stack(class_1792 item, int damage)
    {
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }

    /** Clicks the held stack into the open menu's slot, as the console's `slot` does; returns what is left in the hand. */
    private static class_1799 put(class_1799 stack, int slot)
    {
        Game.setHeld(stack);
        Game.player().field_7512.insertHeld(Game.player(), slot);
        Game.flush();
        // A stack the slot refuses stays in the hand, so a non-empty result means the slot
        // rejected it; the assertFalse checks rely on this.
        return Game.player().method_6047();
    }

    @Test
    void dishwasherFillsFromASoapyBucketAndRepairsAPointATickUntilTheTankRunsDry()
    {
        TestWorld.place(ModBlocks.DISHWASHER.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.use(POS);
        assertInstanceOf(DishwasherScreen.class, class_310.method_1551().field_1755);
        // Slot 0 takes pickaxes only; slot 6 takes buckets only.
        assertFalse(put(stack(class_1802.field_8371, 60), 0).method_7960());
        assertFalse(put(new class_1799(class_1802.field_8403), 6).method_7960());
        // Slot 0 gets a pickaxe with 60 damage, and slot 6 the soapy water bucket that fills the
        // tank.
        put(stack(class_1802.field_8403, 60), 0);
        put(new class_1799(ModItems.SOAPY_WATER_BUCKET.get()), 6);

        // One tick both pours the bucket into the tank and repairs one point: field_8550 is left
        // in slot 6, damage goes from 60 to 59 and 1000 becomes 980.
        Game.tick(1);
        DishwasherBlockEntity server = (DishwasherBlockEntity) Game.server().method_8321(POS);
        DishwasherBlockEntity client = (DishwasherBlockEntity) Game.client().method_8321(POS);
        assertEquals(class_1802.field_8550, server.method_5438(6).method_7909());
        assertEquals(59, server.method_5438(0).method_7919());
        // Read from the client copy, so this also proves the level and washing flag reached the
        // client within the same tick.
        assertEquals(List.of(980, true), List.of(client.getFluidAmount(), client.isWashing()));

        // 1000 at 20 a point repairs 50 points; then the tank is empty and washing stops.
        Game.tick(50);
        // The 980 left pays for 49 more points, so damage ends at 59 − 49 = 10, and the last of
        // the fifty ticks finds the tank empty.
        assertEquals(10, server.method_5438(0).method_7919());
        assertEquals(List.of(0, false), List.of(client.getFluidAmount(), client.isWashing()));
    }

    @Test
    void washingMachineRepairsArmourAtTheSuperRateAndTellsTheClientWhenItStops()
    {
        TestWorld.place(ModBlocks.WASHING_MACHINE.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.use(POS);
        assertInstanceOf(WashingMachineScreen.class, class_310.method_1551().field_1755);
        assertFalse(put(stack(class_1802.field_8371, 5), 0).method_7960());
        put(stack(class_1802.field_8523, 3), 0);
        put(stack(class_1802.field_8660, 5), 3);
        put(new class_1799(ModItems.SUPER_SOAPY_WATER_BUCKET.get()), 4);

        Game.tick(3);
        WashingMachineBlockEntity server = (WashingMachineBlockEntity) Game.server().method_8321(POS);
        WashingMachineBlockEntity client = (WashingMachineBlockEntity) Game.client().method_8321(POS);
        // Each piece loses one point a tick, so after 3 ticks 3 becomes 0 and 5 becomes 2; those 6
        // points cost 60, leaving 940, which is 10 fluid a point.
        assertEquals(List.of(0, 2), List.of(server.method_5438(0).method_7919(), server.method_5438(3).method_7919()));
        assertEquals(class_1802.field_8550, server.method_5438(4).method_7909());
        assertEquals(List.of(ModFluids.SUPER_SOAPY_WATER.get(), 940, true), List.of(client.getFluid(), client.getFluidAmount(), client.isWashing()));

        Game.tick(3);
        // Only slot 3's last 2 points remain, and they cost 20, giving 920; with nothing damaged
        // left, washing stops and the client sees false.
        assertEquals(List.of(920, false), List.of(client.getFluidAmount(), client.isWashing()));
    }

    @Test
    void printerCopiesABookInATenthOfItsCharactersWornIntoTheCartridgeAndRefusesWithTooLittleInk()
    {
        TestWorld.place(ModBlocks.PRINTER.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.use(POS);
        assertInstanceOf(PrinterScreen.class, class_310.method_1551().field_1755);
        class_1799 book = new class_1799(class_1802.field_8674);
        book.method_57379(class_9334.field_49653, new class_9301(List.of(class_9262.method_57137("a".repeat(300)), class_9262.method_57137("b".repeat(200)))));
        // A copy goes into the slot, so the original book is kept to compare against the printout.
        put(book.method_7972(), 1);
        put(new class_1799(ModItems.INK_CARTRIDGE.get()), 0);

        // 300 + 200 = 500 characters, and a tenth of that is 50 ticks, so after 49 ticks the
        // output slot is still empty.
        Game.tick(49);
        PrinterBlockEntity printer = (PrinterBlockEntity) Game.server().method_8321(POS);
        assertTrue(printer.method_5438(2).method_7960());
        // Progress is read from the client player's open menu, so this also checks that it was
        // synced.
        assertEquals(49, ((PrinterMenu) Game.clientPlayer().field_7512).getProgress());
        Game.tick(1);
        assertTrue(class_1799.method_7984(book, printer.method_5438(2)));
        // The cartridge takes one point of damage per character printed: 500.
        assertEquals(500, printer.method_5438(0).method_7919());

        // Take the copy and swap in a cartridge with 400 ink left: a 500-character book is refused.
        put(class_1799.field_8037, 2);
        put(class_1799.field_8037, 0);
        put(stack(ModItems.INK_CARTRIDGE.get(), 4600), 0);
        // 400 ink is less than the 500 characters needed, so nothing starts: after 60 ticks, more
        // than a copy takes, the output is empty and progress is 0.
        Game.tick(60);
        assertTrue(printer.method_5438(2).method_7960());
        assertEquals(0, ((PrinterMenu) Game.clientPlayer().field_7512).getProgress());
    }

    @Test
    void showerHeadRainsTwoFallingDropsATickWithTheRunningSoundEveryTwentyTicksUntilTurnedOff()
    {
        class_2338 head = new class_2338(0, 3, 0);
        // Places the wall block one step south of head; the shower head is then hung on it.
        Game.server().method_8652(head.method_10072(), class_2246.field_10340.method_9564(), 3);
        // Hung by a player facing the wall, on its north face.
        Game.teleport(0.5, 1, -3, class_2350.field_11035.method_10144());
        Game.setHeld(new class_1799(ModBlocks.SHOWER_HEAD.get()));
        Game.setSneaking(true);
        // The hit lands on the wall's north face at z = 1.0, its side next to head, so the new
        // block goes at head.
        Game.use(head.method_10072(), class_2350.field_11043, new class_243(0.5, 3.5, 1.0));
        Game.setSneaking(false);
        List<class_703> particles = class_310.method_1551().field_1713.particles();
        TestWorld.use(head);
        assertTrue(TestWorld.client(0, 3, 0).method_11654(ShowerHeadBlock.ACTIVATED));
        // Placing and toggling logged their own events; draining them leaves only what the ticks
        // below produce.
        Log.drain();

        Game.tick(1);
        // The first tick spawns exactly two drop particles.
        assertEquals(2, particles.size());
        assertInstanceOf(ShowerParticle.class, particles.get(0));
        // Its back is toward the wall on the south: the sound sits on its room side, to the north.
        assertEquals(List.of("[server] sound nfm:block.shower.running (block) at 0.50 3.50 0.00 volume 1.00 pitch 1.00"), sounds());
        // Ticks 2 to 20 are silent. The drops have fallen below the head's y of 3, and at two a
        // tick no more than 40 can exist.
        Game.tick(19);
        assertEquals(List.of(), sounds());
        assertTrue(particles.stream().allMatch(particle -> particle.y() < 3.0) && particles.size() > 2 && particles.size() <= 40);
        Game.tick(1);
        // Tick 21 sounds again, so the sound repeats every 20 ticks.
        assertEquals(1, sounds().size());

        TestWorld.use(head);
        // Once switched off, 25 ticks let every drop expire, and no sound plays.
        Game.tick(25);
        assertEquals(List.of(), particles);
        assertEquals(List.of(), sounds());

        // A new shower head keeps its own count: it sounds on its first tick.
        Game.server().method_8652(head, class_2246.field_10124.method_9564(), 3);
        Game.server().method_8652(head, ModBlocks.SHOWER_HEAD.get().method_9564().method_11657(ShowerHeadBlock.ACTIVATED, true), 3);
        Game.tick(1);
        assertEquals(1, sounds().size());
    }

    private static List<String> sounds()
    {
        // Drains the log, so each call sees only the events since the previous drain.
        return Log.drain().stream().filter(event -> event.contains(" sound ")).toList();
    }
}
