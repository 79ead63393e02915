/*
 * Checks the toaster, plate, chopping board and cookie jar by clicking at chosen hit points, then
 * reading server and client block entities, dropped item entities, experience orbs, sound events
 * in the log and what each renderer draws. Each test starts from a fresh world, with the block at
 * 0, 1, 0 unless placed elsewhere. drops lists the item of each item entity on the server, and
 * render runs a block entity renderer against the client's block entity.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.world.level.block.entity.ChoppingBoardBlockEntity;
import com.drarovel.furniture.world.level.block.entity.CookieJarBlockEntity;
import com.drarovel.furniture.world.level.block.entity.PlateBlockEntity;
import com.drarovel.furniture.world.level.block.entity.ToasterBlockEntity;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5616;
import net.minecraft.class_827;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Log;

class KitchenBlocksTest
{
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    @Test
    void toasterToastsTheClickedHalfInHalfTheCookTimeAndPaysExperienceWhenTakenOut()
    {
        TestWorld.place(ModBlocks.TOASTER_LIGHT.get(), 0, 1, 0, class_2350.field_11035);
        Game.setHeld(new class_1799(class_1802.field_8567, 2));
        // On a toaster facing south the hit at z 0.7 picks slot 0, and only one of the two held
        // items goes in.
        Game.use(POS, class_2350.field_11036, new class_243(0.5, 1.4, 0.7));
        ToasterBlockEntity toaster = (ToasterBlockEntity) Game.server().method_8321(POS);
        assertEquals(class_1802.field_8567, toaster.method_5438(0).method_7909());
        assertTrue(toaster.method_5438(1).method_7960());
        assertEquals(1, Game.player().method_6047().method_7947());

        // After 99 ticks the item is still raw and the 100th toasts it, so the toast takes exactly
        // 100 ticks; the client copy shows the result and the chime sound is logged.
        Game.tick(99);
        assertEquals(class_1802.field_8567, toaster.method_5438(0).method_7909());
        Log.drain();
        Game.tick(1);
        assertEquals(class_1802.field_8512, ((class_1263) Game.client().method_8321(POS)).method_5438(0).method_7909());
        assertTrue(Log.drain().stream().anyMatch(event -> event.contains("block.note_block.chime")));

        assertEquals(class_1269.field_5811, TestWorld.use(POS), "the empty half under the top's centre");
        Game.setHeld(class_1799.field_8037);
        // An empty hand at the same point takes the toast out: it drops as an item entity and one
        // orb worth 1 experience appears.
        Game.use(POS, class_2350.field_11036, new class_243(0.5, 1.4, 0.7));
        assertTrue(toaster.method_5442());
        assertEquals(List.of(class_1802.field_8512), drops());
        assertEquals(1, Game.server().entities().stream().filter(e -> e instanceof class_1303 orb && orb.amount() == 1).count());
    }

    @Test
    void toasterHalfFollowsTheFacingAndItemsWithoutARecipePass()
    {
        TestWorld.place(ModBlocks.TOASTER_LIGHT.get(), 0, 1, 0, class_2350.field_11034);
        Game.setHeld(new class_1799(class_1802.field_8423));
        // An item with no toasting recipe gets a pass result rather than going in.
        assertEquals(class_1269.field_5811, Game.use(POS, class_2350.field_11036, new class_243(0.7, 1.4, 0.5)));

        // Facing east, x above the middle is the second half.
        Game.setHeld(new class_1799(class_1802.field_8567));
        Game.use(POS, class_2350.field_11036, new class_243(0.7, 1.4, 0.5));
        ToasterBlockEntity toaster = (ToasterBlockEntity) Game.server().method_8321(POS);
        assertTrue(toaster.method_5438(0).method_7960());
        assertEquals(class_1802.field_8567, toaster.method_5438(1).method_7909());

        // Taken out before it toasted: the potato back, and no experience.
        Game.use(POS, class_2350.field_11036, new class_243(0.7, 1.4, 0.5));
        assertEquals(List.of(class_1802.field_8567), drops());
        assertFalse(Game.server().entities().stream().anyMatch(e -> e instanceof class_1303));
    }

    @Test
    void plateTakesOneItemAndGivesItBackToAnEmptyHand()
    {
        TestWorld.place(ModBlocks.PLATE.get(), 0, 1, 0, class_2350.field_11035);
        Game.setHeld(new class_1799(class_1802.field_8046, 3));
        // One of the three held goes on the plate, and the client copy holds it.
        Game.use(POS, class_2350.field_11036, new class_243(0.5, 1.0625, 0.5));
        assertEquals(2, Game.player().method_6047().method_7947());
        assertEquals(class_1802.field_8046, ((PlateBlockEntity) Game.client().method_8321(POS)).method_5438(0).method_7909());

        // The empty hand takes it back as an item entity at y 1.1, and a further click on the
        // empty plate passes.
        TestWorld.use(POS);
        assertTrue(((PlateBlockEntity) Game.client().method_8321(POS)).method_5442());
        class_1542 drop = (class_1542) Game.server().entities().stream().filter(e -> e instanceof class_1542).findFirst().orElseThrow();
        assertEquals(1.1, drop.method_23318(), 1e-9);
        assertEquals(class_1269.field_5811, TestWorld.use(POS));
    }

    @Test
    void choppingBoardChopsByRecipeAndOtherwiseGivesTheItemBack()
    {
        TestWorld.place(ModBlocks.CHOPPING_BOARD_OAK.get(), 0, 1, 0, class_2350.field_11035);
        // The empty-hand click chops by recipe: the drop is a stack of 2 of the result at 0.5,
        // 1.2, 0.5, the knife sound is logged and the board ends empty.
        Game.setHeld(new class_1799(class_1802.field_8861, 2));
        Game.use(POS, class_2350.field_11036, new class_243(0.5, 1.0625, 0.5));
        Log.drain();
        TestWorld.use(POS);
        class_1542 seeds = (class_1542) Game.server().entities().stream().filter(e -> e instanceof class_1542).findFirst().orElseThrow();
        assertEquals(class_1802.field_8317, seeds.method_6983().method_7909());
        assertEquals(2, seeds.method_6983().method_7947());
        // Compared as strings, so the position has to match exactly rather than within a
        // tolerance.
        assertEquals(new class_243(0.5, 1.2, 0.5).toString(), seeds.method_19538().toString());
        assertTrue(Log.drain().stream().anyMatch(event -> event.contains("nfm:block.chopping_board.knife_chop")));
        assertTrue(((ChoppingBoardBlockEntity) Game.client().method_8321(POS)).method_5442());

        // Clearing the entities keeps the first drop out of the next check; an item with no
        // chopping recipe comes back unchanged and no chop sound is logged.
        Game.server().entities().clear();
        Game.setHeld(new class_1799(class_1802.field_8046));
        Game.use(POS, class_2350.field_11036, new class_243(0.5, 1.0625, 0.5));
        TestWorld.use(POS);
        assertEquals(List.of(class_1802.field_8046), drops());
        assertFalse(Log.drain().stream().anyMatch(event -> event.contains("knife_chop")));
    }

    @Test
    void choppingBoardRendererDrawsTheItemFlatTurnedWithTheFacing()
    {
        TestWorld.place(ModBlocks.CHOPPING_BOARD_OAK.get(), 0, 1, 0, class_2350.field_11035);
        TestWorld.place(ModBlocks.CHOPPING_BOARD_OAK.get(), 2, 1, 0, class_2350.field_11043);
        // An empty board draws nothing.
        assertTrue(render(POS).isEmpty());
        for(int x : new int[]{0, 2})
        {
            Game.setHeld(new class_1799(class_1802.field_8861));
            Game.use(new class_2338(x, 1, 0), class_2350.field_11036, new class_243(x + 0.5, 1.0625, 0.5));
        }

        // Facing north the item is turned half a turn from the board facing south.
        class_4587.Drawn south = render(POS).get(0);
        class_4587.Drawn north = render(new class_2338(2, 1, 0)).get(0);
        // The item is drawn as one item in the fixed display, centred at 0.5, 0.0625, 0.5, just
        // above the board.
        assertTrue(north.what().startsWith("item 1 minecraft:wheat fixed"));
        assertVector(0.5F, 0.0625F, 0.5F, north.origin());
        // On both boards local z maps to -0.375 on y, so the item lies flat at scale 0.375; local
        // x maps to -x facing north and +x facing south, which is the half turn.
        assertVector(0F, -0.375F, 0F, north.axis(0, 0, 1));
        assertVector(0F, -0.375F, 0F, south.axis(0, 0, 1));
        assertVector(-0.375F, 0F, 0F, north.axis(1, 0, 0));
        assertVector(0.375F, 0F, 0F, south.axis(1, 0, 0));
    }

    @Test
    void cookieJarHoldsNineTakesTheTopOneRendersThemStackedAndDropsThemWhenBroken()
    {
        TestWorld.place(ModBlocks.COOKIE_JAR.get(), 0, 1, 0, class_2350.field_11035);
        Game.setHeld(new class_1799(class_1802.field_8423, 12));
        // From twelve held, nine go in and the tenth click takes one back out, leaving eight in
        // the jar and three in hand; the one taken out is dropped as an item entity rather than
        // put in the hand.
        for(int i = 0; i < 10; i++)
        {
            Game.use(POS, class_2350.field_11036, new class_243(0.5, 1.625, 0.5));
        }
        // Nine went in; the tenth cookie took the top one out again.
        CookieJarBlockEntity jar = (CookieJarBlockEntity) Game.server().method_8321(POS);
        assertEquals(8, jar.getCookieJar().stream().filter(stack -> !stack.method_7960()).count());
        assertEquals(3, Game.player().method_6047().method_7947());
        assertEquals(List.of(class_1802.field_8423), drops());

        // A different held item also takes out the top one: slot 7, the eighth, empties while slot
        // 6 stays filled, leaving seven.
        Game.setHeld(new class_1799(class_1802.field_8046));
        Game.use(POS, class_2350.field_11036, new class_243(0.5, 1.625, 0.5));
        assertTrue(jar.method_5438(7).method_7960());
        assertFalse(jar.method_5438(6).method_7960());

        // Seven items are drawn, stacked from y 0.0625 in steps of 0.05, so the seventh sits at
        // 0.0625 + 6 * 0.05 = 0.3625.
        List<class_4587.Drawn> drawn = render(POS);
        assertEquals(7, drawn.size());
        for(int i = 0; i < drawn.size(); i++)
        {
            assertEquals(0.0625F + i * 0.05F, drawn.get(i).origin().y, 1e-5F);
        }

        // The entities are cleared first so only the break's drops are counted, and all seven jar
        // items come out.
        Game.server().entities().clear();
        Game.breakBlock(POS);
        assertEquals(7, drops().stream().filter(item -> item == class_1802.field_8423).count());
    }

    /**
     * Items of all server item entities, in entity list order.
     */
    private static List<class_1792> drops()
    {
        return Game.server().entities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983().method_7909()).toList();
    }

    private static List<class_4587.Drawn> render(class_2338 pos)
    {
        class_2586 blockEntity = Game.client().method_8321(pos);
        class_827<class_2586> renderer = class_5616.rendererFor(blockEntity.method_11017());
        class_4587 matrices = new class_4587();
        // A bare anonymous buffer source is passed here instead of the stack's own consumers; the
        // assertions read only what the stack records.
        renderer.method_3569(blockEntity, 0.0F, matrices, new class_4597() {}, 0xF000F0, class_4608.field_21444);
        return matrices.drawn();
    }

    private static void assertVector(float x, float y, float z, Vector3f actual)
    {
        // Each component is compared within 1e-5, and the whole vector is printed on failure.
        assertEquals(x, actual.x, 1e-5F, actual.toString());
        assertEquals(y, actual.y, 1e-5F, actual.toString());
        assertEquals(z, actual.z, 1e-5F, actual.toString());
    }
}
