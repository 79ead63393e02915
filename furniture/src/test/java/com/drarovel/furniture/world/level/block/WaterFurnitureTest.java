/*
 * Checks how the sink, tap, toilet and water tank trade fluid with what the player holds. Buckets
 * fill and empty the tank, and a bottle takes 250 water as a water potion. Creative mode changes
 * which items are kept, an empty hand draws from a water source two blocks below, and only the
 * toilet seats the player. Each step goes through useWith, which clicks the top face and returns
 * the logged events. Results are checked with assertTank, which reads the server and client block
 * entities, so each result also proves the sync.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.level.fluid.ModFluids;
import com.mrcrayfish.furniture.world.level.block.FurnitureWaterloggedBlock;
import com.mrcrayfish.furniture.world.level.block.entity.FluidHandlerSyncedBlockEntity;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import standin.Game;
import standin.Log;

class WaterFurnitureTest
{
    /**
     * All tests except the tap in the last one place their block here; the source for drawing sits
     * two below, at y = -1.
     */
    static final class_2338 POS = new class_2338(0, 1, 0);

    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    /**
     * Supplies the four blocks the parameterized tests run against; assertTank casts each one's
     * block entity to FluidHandlerSyncedBlockEntity.
     */
    static Stream<class_2248> tanks()
    {
        return Stream.of(ModBlocks.SINK.get(), ModBlocks.TAP.get(), ModBlocks.TOILET.get(), ModBlocks.WATER_TANK.get());
    }

    /** A right-click on the top of the block with the stack in hand; returns the events it caused. */
    static List<String> useWith(class_1799 stack, class_2338 pos)
    {
        Game.setHeld(stack);
        // Drained first, so the returned list holds only the events of this one click.
        Log.drain();
        // The hit point is the centre of the top face, e.g. (0.5, 2, 0.5) for POS.
        Game.use(pos, class_2350.field_11036, new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5));
        return Log.drain();
    }

    static List<String> useWith(class_1935 item, class_2338 pos)
    {
        return useWith(new class_1799(item), pos);
    }

    /** Asserts the tank at pos holds the fluid and amount on both sides. */
    static void assertTank(class_3611 fluid, int amount, class_2338 pos)
    {
        // The side name is the failure message, so a failure tells which of the two copies is out
        // of step.
        for(class_1937 world : new class_1937[]{Game.server(), Game.client()})
        {
            FluidHandlerSyncedBlockEntity tank = (FluidHandlerSyncedBlockEntity) world.method_8321(pos);
            assertEquals(amount, tank.getFluidAmount(), world.side());
            assertSame(fluid, tank.getFluid(), world.side());
        }
    }

    static void assertEvent(List<String> events, String text)
    {
        // The failure message is built only when no event matches.
        assertTrue(events.stream().anyMatch(event -> event.contains(text)), () -> events + " has no " + text);
    }

    static void assertWaterPotion(class_1799 stack)
    {
        assertTrue(stack.method_31574(class_1802.field_8574), stack.toString());
        // The stack must carry potion contents equal to class_1847.field_8991, not just be the
        // right item.
        assertEquals(new class_1844(class_1847.field_8991), stack.method_57824(class_9334.field_49651));
    }

    @ParameterizedTest
    @MethodSource("tanks")
    void bucketsFillAndEmptyTheTankAndABottleTakesAWaterPotion(class_2248 block)
    {
        TestWorld.place(block, 0, 1, 0, class_2350.field_11035);
        // Emptying the soapy bucket leaves field_8550 in hand and 1000 soapy water in the tank, on
        // both sides.
        assertEvent(useWith(ModItems.SOAPY_WATER_BUCKET.get(), POS), "item.bucket.empty");
        assertTrue(Game.player().method_6047().method_31574(class_1802.field_8550));
        assertTank(ModFluids.SOAPY_WATER.get(), 1000, POS);

        // Water does not mix into soapy water: the bucket stays full.
        useWith(class_1802.field_8705, POS);
        assertTrue(Game.player().method_6047().method_31574(class_1802.field_8705));
        assertTank(ModFluids.SOAPY_WATER.get(), 1000, POS);

        // The empty bucket takes the whole 1000 back as a soapy bucket, and the tank's fluid
        // resets to field_15906 at 0.
        assertEvent(useWith(class_1802.field_8550, POS), "item.bucket.fill");
        assertTrue(Game.player().method_6047().method_31574(ModItems.SOAPY_WATER_BUCKET.get()));
        assertTank(class_3612.field_15906, 0, POS);

        useWith(ModItems.SUPER_SOAPY_WATER_BUCKET.get(), POS);
        assertTank(ModFluids.SUPER_SOAPY_WATER.get(), 1000, POS);
        useWith(class_1802.field_8550, POS);
        assertTrue(Game.player().method_6047().method_31574(ModItems.SUPER_SOAPY_WATER_BUCKET.get()));

        // Refilled with water, the tank gives a bottle 250: 1000 − 250 = 750.
        useWith(class_1802.field_8705, POS);
        assertEvent(useWith(class_1802.field_8469, POS), "item.bottle.fill");
        assertWaterPotion(Game.player().method_6047());
        assertTank(class_3612.field_15910, 750, POS);
    }

    @Test
    void creativeKeepsBottleAndFullBucketButNotTheEmptyBucket()
    {
        TestWorld.place(ModBlocks.SINK.get(), 0, 1, 0, class_2350.field_11035);
        Game.setCreative(true);
        // In creative the full bucket stays in hand, so the second click adds another 1000, making
        // 2000.
        useWith(class_1802.field_8705, POS);
        assertTrue(Game.player().method_6047().method_31574(class_1802.field_8705));
        useWith(class_1802.field_8705, POS);
        assertTank(class_3612.field_15910, 2000, POS);

        // The bottle stays in hand and no potion reaches inventory slot 1, yet the tank still
        // loses 250: 2000 − 250 = 1750.
        useWith(class_1802.field_8469, POS);
        assertTrue(Game.player().method_6047().method_31574(class_1802.field_8469));
        assertTrue(Game.player().method_31548().method_5438(1).method_7960());
        assertTank(class_3612.field_15910, 1750, POS);

        // The empty bucket is used up even in creative; the filled one takes its place.
        useWith(class_1802.field_8550, POS);
        assertTrue(Game.player().method_6047().method_31574(class_1802.field_8705));
        assertTank(class_3612.field_15910, 750, POS);
    }

    @Test
    void potionFromAStackGoesToTheInventoryElseIsDropped()
    {
        TestWorld.place(ModBlocks.TAP.get(), 0, 1, 0, class_2350.field_11035);
        useWith(class_1802.field_8705, POS);
        // Of two bottles in hand, one is used and one stays, so the potion goes to inventory slot
        // 1.
        useWith(new class_1799(class_1802.field_8469, 2), POS);
        assertEquals(1, Game.player().method_6047().method_7947());
        assertWaterPotion(Game.player().method_31548().method_5438(1));

        // Slots 1 to 35 get full stacks while the hand keeps its bottles, leaving no room for the
        // next potion.
        for(int slot = 2; slot < 36; slot++)
        {
            Game.player().method_31548().method_5447(slot, new class_1799(class_1802.field_20391, 64));
        }
        Game.player().method_31548().method_5447(1, new class_1799(class_1802.field_20391, 64));
        useWith(new class_1799(class_1802.field_8469, 2), POS);
        // With no room, the potion is dropped as an item entity in the server world; two bottles
        // of 250 leave 500 of 1000.
        class_1542 dropped = (class_1542) Game.server().entities().stream().filter(class_1542.class::isInstance).findFirst().orElseThrow();
        assertWaterPotion(dropped.method_6983());
        assertTank(class_3612.field_15910, 500, POS);
    }

    @ParameterizedTest
    @MethodSource("tanks")
    void emptyHandDrawsFromASourceTwoBelowKeepingItOnlyWithTwoSourceNeighbours(class_2248 block)
    {
        TestWorld.place(block, 0, 1, 0, class_2350.field_11035);
        // The source sits at y = -1, two below the block at y = 1, with a water source east and
        // west of it.
        class_2338 source = new class_2338(0, -1, 0);
        for(class_2338 pos : new class_2338[]{source, source.method_10078(), source.method_10067()})
        {
            Game.server().method_8652(pos, class_2246.field_10382.method_9564(), 3);
        }
        // An empty hand draws 1000, with the bucket-empty sound and ten falling water particles;
        // with two source neighbours the source block stays water.
        List<String> events = useWith(class_1799.field_8037, POS);
        assertEvent(events, "item.bucket.empty");
        assertEvent(events, "10 particles minecraft:falling_water");
        assertTank(class_3612.field_15910, 1000, POS);
        assertTrue(TestWorld.client(0, -1, 0).method_27852(class_2246.field_10382));

        // Removing the west source leaves one neighbour. After the tank is emptied into a bucket,
        // the next draw takes the source and leaves air.
        Game.server().method_8652(source.method_10067(), class_2246.field_10124.method_9564(), 3);
        useWith(class_1802.field_8550, POS);
        useWith(class_1799.field_8037, POS);
        assertTank(class_3612.field_15910, 1000, POS);
        assertTrue(TestWorld.client(0, -1, 0).method_26215());

        // Flowing water is no source.
        Game.server().method_8652(source, class_3612.field_15909.method_15785().method_15759(), 3);
        useWith(class_1802.field_8550, POS);
        useWith(class_1799.field_8037, POS);
        assertTank(class_3612.field_15906, 0, POS);

        // Nor is a waterlogged block, and it stays where it is.
        Game.server().method_8652(source, ModBlocks.MODERN_COFFEE_TABLE.get().method_9564().method_11657(FurnitureWaterloggedBlock.WATERLOGGED, true), 3);
        useWith(class_1799.field_8037, POS);
        assertTank(class_3612.field_15906, 0, POS);
        assertTrue(TestWorld.server(0, -1, 0).method_27852(ModBlocks.MODERN_COFFEE_TABLE.get()));
    }

    @Test
    void emptyHandWithoutASourceSeatsOnTheToiletOnly()
    {
        TestWorld.place(ModBlocks.TAP.get(), 2, 1, 0, class_2350.field_11035);
        // The tap has no source below and does not seat the player, so the player rides nothing.
        useWith(class_1799.field_8037, new class_2338(2, 1, 0));
        assertNull(Game.player().method_5854());

        TestWorld.place(ModBlocks.TOILET.get(), 0, 1, 0, class_2350.field_11035);
        useWith(class_1799.field_8037, POS);
        // On the toilet the player rides an entity at y 1.6, which is 0.6 above the block's base
        // at y 1, and the tank draws nothing.
        assertEquals(1.6, Game.player().method_5854().method_23318(), 1e-9);
        assertTank(class_3612.field_15906, 0, POS);
    }
}
