/*
 * Runs the microwave and the oven in a fresh test world and checks their cooking. Each test places
 * the block, opens its screen by using it, and moves stacks into menu slots through slot. It then
 * advances time with Game.tick and checks the client block entity's items, the sounds drained from
 * Log and the progress overlays the screen draws. The helpers act on the player's currently open
 * menu and on the client's block entity, so a screen must be opened before they are called.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.client.gui.screens.inventory.MicrowaveScreen;
import com.drarovel.furniture.client.gui.screens.inventory.OvenScreen;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Log;

class MicrowaveAndOvenTest
{
    /**
     * Both tests place their block at these coordinates, so every helper call that takes POS reads
     * the placed block.
     */
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    /** The held stack into the open menu's slot (an empty hand takes the slot's stack), as the console's `slot` does. */
    private static void slot(class_1799 held, int slot)
    {
        Game.setHeld(held);
        // insertHeld acts on whatever menu the player has open, so a block must have been used
        // first; flush follows so the next read sees the result of the insertion.
        Game.player().field_7512.insertHeld(Game.player(), slot);
        Game.flush();
    }

    /** What the screen blits from the given texture beyond its panel, as "x,y wxh uv u,v" relative to the panel. */
    private static List<String> overlays(class_437 screen, String texture)
    {
        // The screen is rendered once into a fresh context with the mouse at -1,-1, which is
        // outside every widget.
        class_332 context = new class_332();
        screen.method_25394(context, -1, -1, 0.0F);
        List<class_332.Drawn> blits = context.drawn.stream().filter(d -> d.kind().equals("blit") && d.what().equals(texture)).toList();
        // The first blit from the texture is taken as the panel, and get(0) throws if the texture
        // is never drawn; the remaining blits are offset from it, the "uv 0,0" ones are dropped
        // and repeats are merged. A 6x5 blit from uv 176,0 at panel x+120, y+26 comes out as
        // "120,26 6x5 uv 176,0".
        class_332.Drawn panel = blits.get(0);
        return blits.stream().filter(d -> !d.detail().equals("uv 0,0")).distinct()
            .map(d -> (d.x() - panel.x()) + "," + (d.y() - panel.y()) + " " + d.width() + "x" + d.height() + " " + d.detail()).toList();
    }

    private static List<String> sounds()
    {
        // Draining empties the whole log, so earlier events are lost. Each sound event is cut from
        // "nfm:" to the next space, so "... sound nfm:block.microwave.running (block) ..." yields
        // "nfm:block.microwave.running".
        return Log.drain().stream().filter(event -> event.contains(" sound ")).map(event -> event.substring(event.indexOf("nfm:"), event.indexOf(' ', event.indexOf("nfm:")))).toList();
    }

    private static class_1792 item(class_2338 pos, int slot)
    {
        // Reads the client world's block entity, so the result is the item as it reached the
        // client, not the server's copy.
        return ((class_1263) Game.client().method_8321(pos)).method_5438(slot).method_7909();
    }

    @Test
    void microwaveCooksItsOneItemInAHundredTicksWithSoundsAndArrowAndStopsWhenItIsTaken()
    {
        TestWorld.place(ModBlocks.MICROWAVE.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.use(POS);
        MicrowaveScreen screen = assertInstanceOf(MicrowaveScreen.class, class_310.method_1551().field_1755);
        // Three items go in but two stay in hand, so the slot takes a single item.
        slot(new class_1799(class_1802.field_8046, 3), 0);
        assertEquals(2, Game.player().method_6047().method_7947());
        // Clears the placement and insertion events so that sounds() below counts only the cooking
        // ticks.
        Log.drain();

        Game.tick(25);
        assertEquals(List.of("120,26 6x5 uv 176,0"), overlays(screen, "nfm:textures/gui/microwave.png"));
        Game.tick(75);
        // Over the full 100 ticks, five running sounds are logged and then one finish sound.
        assertEquals(List.of("nfm:block.microwave.running", "nfm:block.microwave.running", "nfm:block.microwave.running", "nfm:block.microwave.running", "nfm:block.microwave.running", "nfm:block.microwave.finish"), sounds());
        assertEquals(class_1802.field_8176, item(POS, 0));
        // Once the item is cooked nothing is cooking, so the arrow overlay is gone.
        assertEquals(List.of(), overlays(screen, "nfm:textures/gui/microwave.png"));

        // Taken out half way, the next one starts again from 0.
        slot(class_1799.field_8037, 0);
        // Puts in one raw item, cooks it for 50 ticks and removes it; the extra tick lets the
        // reset reach the screen before it is drawn.
        slot(new class_1799(class_1802.field_8046), 0);
        Game.tick(50);
        slot(class_1799.field_8037, 0);
        Game.tick(1);
        assertEquals(List.of(), overlays(screen, "nfm:textures/gui/microwave.png"));
        slot(new class_1799(class_1802.field_8046), 0);
        // 99 ticks after reinsertion the item is still raw, one tick short of 100, so the 50 ticks
        // from before were not kept.
        Game.tick(99);
        assertEquals(class_1802.field_8046, item(POS, 0));

        // The screen is closed before the block is broken; the drop count of exactly one shows the
        // contained item drops once.
        screen.method_25419();
        Game.breakBlock(POS);
        assertEquals(1, Game.server().entities().stream().filter(e -> e instanceof class_1542 drop && drop.method_6983().method_7909() == class_1802.field_8046).count());
    }

    @Test
    void ovenBurnersCookTheirOwnItemsAndEachCookingOneDrawsFireByItsProgress()
    {
        TestWorld.place(ModBlocks.OVEN.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.use(POS);
        OvenScreen screen = assertInstanceOf(OvenScreen.class, class_310.method_1551().field_1755);
        // Slot 0 starts at tick 0, slot 2 at tick 50, and slot 1 gets field_20391, which is never
        // turned into another item.
        slot(new class_1799(class_1802.field_8046), 0);
        Game.tick(50);
        slot(new class_1799(class_1802.field_8046), 2);
        slot(new class_1799(class_1802.field_20391), 1);
        Game.tick(25);
        // At tick 75, slot 0 is at 75 of 100 and draws 10 rows, and slot 2 is at 25 and draws 3.
        // Both end at row 69 (59+10, 66+3), so the fire grows upward from a fixed base.
        assertEquals(List.of("54,59 14x10 uv 176,4", "90,66 14x3 uv 176,11"), overlays(screen, "nfm:textures/gui/oven.png"));

        Game.tick(25);
        assertEquals(class_1802.field_8176, item(POS, 0));
        assertEquals(class_1802.field_8046, item(POS, 2));
        // At tick 100, slot 0 is done and slot 2 is halfway through: 7 rows from y 62, again
        // ending at 69.
        assertEquals(List.of("90,62 14x7 uv 176,7"), overlays(screen, "nfm:textures/gui/oven.png"));
        Game.tick(50);
        assertEquals(class_1802.field_8176, item(POS, 2));
        assertEquals(class_1802.field_20391, item(POS, 1));
        // Slot 1 is unchanged after all the ticks and nothing is cooking, so no fire is drawn.
        assertEquals(List.of(), overlays(screen, "nfm:textures/gui/oven.png"));
    }
}
