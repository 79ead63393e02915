/*
 * Checks the wall cabinet's and the bin's screens. Each test opens the block, checks the screen
 * and menu types, the shared block entity, the OPEN state, the logged sounds with their positions
 * and the panel layout offsets. It then stores stone in a slot and checks the stack is still there
 * after the world is saved and loaded. Helpers draw the screen afresh for each query and drain
 * Log, so each sounds() call returns only events since the previous drain.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.client.gui.screens.inventory.BinScreen;
import com.drarovel.furniture.client.gui.screens.inventory.WallCabinetScreen;
import com.drarovel.furniture.world.inventory.BinMenu;
import com.drarovel.furniture.world.inventory.WallCabinetMenu;
import com.mrcrayfish.furniture.world.level.block.entity.BasicLootBlockEntity;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Log;

class WallCabinetAndBinTest
{
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    private static class_332.Drawn drawn(class_437 screen, String kind, String what)
    {
        class_332 context = new class_332();
        screen.method_25394(context, -1, -1, 0.0F);
        // Returns the first matching draw and throws if none exists, so each query draws the
        // screen afresh.
        return context.drawn.stream().filter(d -> d.kind().equals(kind) && d.what().equals(what)).findFirst().orElseThrow();
    }

    /** Puts stone into the open menu's slot, as the console's `slot` does, then saves and loads the world. */
    private static class_1799 putStoneSaveAndLoad(int slot)
    {
        // Puts five field_20391 into the open menu, so a screen must already be open; the stack is
        // read from the server block entity after loading, and its toString is compared.
        Game.setHeld(new class_1799(class_1802.field_20391, 5));
        Game.player().field_7512.insertHeld(Game.player(), slot);
        Game.flush();
        Game.saveAndLoad();
        return ((BasicLootBlockEntity) Game.server().method_8321(POS)).method_5438(slot);
    }

    private static List<String> sounds()
    {
        // Keeps whole sound events, including position, volume and pitch, unlike the other tests'
        // sound helpers.
        return Log.drain().stream().filter(event -> event.contains(" sound ")).toList();
    }

    @Test
    void wallCabinetOpensItsScreenWithSoundsOutOfItsFrontAndKeepsItsItems()
    {
        TestWorld.place(ModBlocks.WALL_CABINET.get(), 0, 1, 0, class_2350.field_11035);
        // Placement sounds are drained so the next sounds() call counts only the opening.
        Log.drain();
        TestWorld.use(POS);
        WallCabinetScreen screen = assertInstanceOf(WallCabinetScreen.class, class_310.method_1551().field_1755);
        assertInstanceOf(WallCabinetMenu.class, Game.player().field_7512);
        // 45 slots: 9 for the cabinet and 36 for the player's inventory.
        assertEquals(9 + 36, screen.method_17577().field_7761.size());
        assertSame(Game.client().method_8321(POS), screen.method_17577().getBlockEntity());
        assertTrue(TestWorld.client(0, 1, 0).method_11654(WallCabinetBlock.OPEN));
        // DIRECTION south: its front (the handle's side, opposite DIRECTION) is at z 0.
        assertEquals(List.of("[server] sound nfm:block.cabinet.open (block) at 0.50 1.50 0.00 volume 1.00 pitch 1.00"), sounds());

        class_332.Drawn panel = drawn(screen, "blit", "nfm:textures/gui/wall_cabinet.png");
        // The panel is 176 by 197, and the inventory label is drawn 103 below its top.
        assertEquals(List.of(176, 197), List.of(panel.width(), panel.height()));
        assertEquals(panel.y() + 103, drawn(screen, "text", "container.inventory").y());

        // Closing the screen and flushing clears the server menu, resets OPEN and plays the close
        // sound at the same front-face spot.
        screen.method_25419();
        Game.flush();
        assertNull(Game.player().field_7512);
        assertFalse(TestWorld.client(0, 1, 0).method_11654(WallCabinetBlock.OPEN));
        assertEquals(List.of("[server] sound nfm:block.cabinet.close (block) at 0.50 1.50 0.00 volume 1.00 pitch 1.00"), sounds());

        // Reopens the cabinet, because putStoneSaveAndLoad needs an open menu; slot 4 is one of
        // the cabinet's 9.
        TestWorld.use(POS);
        assertEquals("5 minecraft:stone", putStoneSaveAndLoad(4).toString());
    }

    @Test
    void binOpensCentredWithItsEmptyButtonAndStaysOpenUntilTheLastViewerLeaves()
    {
        TestWorld.place(ModBlocks.BIN.get(), 0, 1, 0, class_2350.field_11035);
        Log.drain();
        TestWorld.use(POS);
        BinScreen screen = assertInstanceOf(BinScreen.class, class_310.method_1551().field_1755);
        assertSame(Game.client().method_8321(POS), screen.method_17577().getBlockEntity());
        // Opening logs exactly one sound.
        assertEquals(1, sounds().size());

        class_332.Drawn panel = drawn(screen, "blit", "nfm:textures/gui/bin.png");
        class_332.Drawn title = drawn(screen, "text", "container.nfm.bin");
        // The title's centre sits 88 pixels from the panel's left edge.
        assertEquals(panel.x() + 88, title.x() + title.width() / 2);
        class_332.Drawn button = drawn(screen, "button", "gui.button.nfm.bin.empty");
        // The empty button is 40 by 20, placed at 128,48 from the panel's corner.
        assertEquals(List.of(panel.x() + 128, panel.y() + 48, 40, 20), List.of(button.x(), button.y(), button.width(), button.height()));

        // A second player opens the open bin: no open sound. It stays open until both have left.
        class_3222 other = new class_3222(Game.server());
        // The second player uses the block state directly, with a hit on POS, rather than going
        // through TestWorld.use.
        TestWorld.server(0, 1, 0).method_55781(Game.server(), other, new class_3965(new class_243(0.5, 2, 0.5), class_2350.field_11036, POS, false));
        assertInstanceOf(BinMenu.class, other.field_7512);
        // After the first viewer closes, the bin stays OPEN with no sound; only the last viewer's
        // close clears OPEN and plays the close sound.
        screen.method_25419();
        Game.flush();
        assertTrue(TestWorld.client(0, 1, 0).method_11654(BinBlock.OPEN));
        assertEquals(List.of(), sounds());
        other.method_7346();
        Game.flush();
        assertFalse(TestWorld.client(0, 1, 0).method_11654(BinBlock.OPEN));
        assertEquals(List.of("[server] sound nfm:block.bin.close (block) at 0.50 1.50 0.00 volume 1.00 pitch 1.00"), sounds());

        TestWorld.use(POS);
        // Slot 23 is in range, so the bin menu has at least 24 slots.
        assertEquals("5 minecraft:stone", putStoneSaveAndLoad(23).toString());
    }
}
