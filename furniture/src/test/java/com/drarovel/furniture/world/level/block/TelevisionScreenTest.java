/*
 * Checks the LCD television's screen. The test stores a URL for channel 1 on the server block
 * entity, switches the block state to CHANNEL 1 and uses the block. It checks that the client
 * screen and server menu each hold their own side's block entity and that the drawn widgets appear
 * in a fixed order. Clicking Cancel must close the screen and both players' menus.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.client.gui.screens.inventory.LiquidCrystalDisplayTelevisionScreen;
import com.drarovel.furniture.world.inventory.LiquidCrystalDisplayTelevisionMenu;
import com.drarovel.furniture.world.level.block.entity.LiquidCrystalDisplayTelevisionBlockEntity;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

import standin.Game;

class TelevisionScreenTest
{
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @Test
    void lcdOpensItsScreenOnItsChannelWithThatChannelsUrlAndCancelClosesIt()
    {
        TestWorld.fresh();
        TestWorld.place(ModBlocks.LIQUID_CRYSTAL_DISPLAY_TELEVISION.get(), 0, 1, 0, class_2350.field_11035);
        ((LiquidCrystalDisplayTelevisionBlockEntity) Game.server().method_8321(POS)).setChannelUrl(1, "http://127.0.0.1/one.gif");
        // Setting CHANNEL to 1 in the block state is what makes the screen open on channel 1.
        Game.server().method_8652(POS, TestWorld.server(0, 1, 0).method_11657(LiquidCrystalDisplayTelevisionBlock.CHANNEL, 1), 3);
        TestWorld.use(POS);

        LiquidCrystalDisplayTelevisionScreen screen = assertInstanceOf(LiquidCrystalDisplayTelevisionScreen.class, class_310.method_1551().field_1755);
        // The client screen's menu holds the client block entity, and the server player's menu
        // holds the server one.
        assertSame(Game.client().method_8321(POS), screen.method_17577().getBlockEntity());
        assertSame(Game.server().method_8321(POS), assertInstanceOf(LiquidCrystalDisplayTelevisionMenu.class, Game.player().field_7512).getBlockEntity());
        class_332 context = new class_332();
        screen.method_25394(context, -1, -1, 0.0F);
        // Fills are dropped, and the rest is listed as kind plus label in draw order, so the
        // assertion below also fixes the order.
        List<String> drawn = context.drawn.stream().filter(d -> !d.kind().equals("fill")).map(d -> d.kind() + " " + d.what()).toList();
        assertEquals(List.of("textfield http://127.0.0.1/one.gif", "button Ch 1", "button Ch 2", "button Ch 3", "button gui.done", "button gui.cancel", "text container.nfm.television"), drawn);

        class_332.Drawn cancel = context.drawn.stream().filter(d -> d.what().equals("gui.cancel")).findFirst().orElseThrow();
        // The click lands one pixel inside the Cancel button's drawn corner, so it hits the
        // button.
        screen.method_25402(cancel.x() + 1, cancel.y() + 1, 0);
        // flush lets the close reach the server before the menus are checked.
        Game.flush();
        assertNull(class_310.method_1551().field_1755);
        assertNull(Game.clientPlayer().field_7512);
        assertNull(Game.player().field_7512);
    }
}
