/*
 * Checks coffee-table joining and stacking, waterlogging, the range hood's LIT and DOWN states,
 * and the facing of three horizontal blocks. Joins and stacking are read from block state
 * properties after placement. Facing is checked by comparing the bounds of the outline shape for a
 * south-facing and a west-facing copy of each block. setUp resets the world, and the facing test
 * resets it again for each block.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.level.block.FurnitureWaterloggedBlock;

import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3612;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class TableHoodAndFacingTest
{
    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    @Test
    void coffeeTablesJoinSameHeightNeighboursAndRiseOnceWhenStacked()
    {
        ModernCoffeeTableBlock table = ModBlocks.MODERN_COFFEE_TABLE.get();
        TestWorld.place(table, 0, 1, 0, class_2350.field_11035);
        TestWorld.place(table, 1, 1, 0, class_2350.field_11035);
        assertTrue(TestWorld.server(0, 1, 0).method_11654(ModernCoffeeTableBlock.EAST));
        // Two short tables side by side join: EAST on the one at x 0 and WEST on the one at x 1,
        // the latter read on the client.
        assertTrue(TestWorld.client(1, 1, 0).method_11654(ModernCoffeeTableBlock.WEST));

        // A table placed on the top of a short table makes it tall, and the two no longer join.
        TestWorld.place(table, 1, 2, 0, class_2350.field_11035);
        assertTrue(TestWorld.server(1, 1, 0).method_11654(ModernCoffeeTableBlock.TALL));
        // The tables stop joining because one of them is now tall.
        assertFalse(TestWorld.server(0, 1, 0).method_11654(ModernCoffeeTableBlock.EAST));
        // Once tall, the table is not replaced again: the next one stands on top of it.
        TestWorld.place(table, 1, 2, 0, class_2350.field_11035);
        // The second placement at y 2 leaves the table block there instead of changing the tall
        // one again.
        assertTrue(TestWorld.server(1, 2, 0).method_27852(table));
    }

    @Test
    void coffeeTablePlacedInWaterIsWaterlogged()
    {
        // The fluid block is set before the table is placed, so placement finds it and sets
        // WATERLOGGED; the fluid check confirms the state also reports class_3612.field_15910.
        Game.server().method_8652(new class_2338(2, 1, 2), class_2246.field_10382.method_9564(), 3);
        TestWorld.place(ModBlocks.MODERN_COFFEE_TABLE.get(), 2, 1, 2, class_2350.field_11035);
        class_2680 state = TestWorld.server(2, 1, 2);
        assertTrue(state.method_11654(FurnitureWaterloggedBlock.WATERLOGGED));
        assertTrue(state.method_26227().method_39360(class_3612.field_15910));
    }

    @Test
    void rangeHoodTogglesLitAndSeesAHoodBelowOnANeighbourUpdate()
    {
        OvenRangeHoodBlock hood = ModBlocks.OVEN_RANGE_HOOD.get();
        // The hood is set directly with its default state, so LIT is read first and the test holds
        // whatever the default is.
        Game.server().method_8652(new class_2338(0, 3, 0), hood.method_9564(), 3);
        boolean lit = TestWorld.server(0, 3, 0).method_11654(OvenRangeHoodBlock.LIT);
        TestWorld.use(new class_2338(0, 3, 0));
        // Read on the client, which shows the toggle was synced.
        assertEquals(!lit, TestWorld.client(0, 3, 0).method_11654(OvenRangeHoodBlock.LIT));

        // Setting a hood below reaches the upper hood as a neighbour update, so only the upper
        // hood gets DOWN; the lower one has no hood beneath it.
        Game.server().method_8652(new class_2338(0, 2, 0), hood.method_9564(), 3);
        assertTrue(TestWorld.server(0, 3, 0).method_11654(OvenRangeHoodBlock.DOWN));
        assertFalse(TestWorld.server(0, 2, 0).method_11654(OvenRangeHoodBlock.DOWN));
    }

    @Test
    void blocksTakeThePlayersFacingWithTheirOutlineTurnedToMatch()
    {
        for(var block : new FurnitureHorizontalBlock[]{ModBlocks.COMPUTER.get(), ModBlocks.WREATH.get(), ModBlocks.MODERN_CHAIR.get()})
        {
            // A fresh world for each block keeps the previous block's placements from affecting
            // the next one.
            TestWorld.fresh();
            TestWorld.place(block, 0, 1, 0, class_2350.field_11035);
            TestWorld.place(block, 3, 1, 0, class_2350.field_11039);
            class_2680 south = TestWorld.server(0, 1, 0);
            class_2680 west = TestWorld.server(3, 1, 0);
            assertEquals(class_2350.field_11035, south.method_11654(FurnitureHorizontalBlock.DIRECTION));
            assertEquals(class_2350.field_11039, west.method_11654(FurnitureHorizontalBlock.DIRECTION));
            // A quarter turn clockwise seen from above takes x to 1 - z and z to x.
            class_238 s = south.method_26218(Game.server(), new class_2338(0, 1, 0)).method_1107();
            class_238 w = west.method_26218(Game.server(), new class_2338(3, 1, 0)).method_1107();
            // Bounds are doubles, so they are compared within 1e-9, and block.toString() names the
            // failing block.
            assertEquals(1 - s.field_1324, w.field_1323, 1e-9, block.toString());
            assertEquals(s.field_1323, w.field_1321, 1e-9, block.toString());
            assertEquals(s.field_1325, w.field_1325, 1e-9, block.toString());
        }
    }
}
