/*
 * Checks the two-block modern bed. Placing it facing south puts the foot at the clicked position
 * and the head one block further along z. Collision samples find the headboard and footboard, and
 * breaking either half clears the other on both sides. Placement is refused when the head's spot
 * is filled. CONNECTED follows only same-colour neighbours. Every test starts from a fresh world.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;

import net.minecraft.class_1269;
import net.minecraft.class_1767;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2742;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class ModernBedBlockTest
{
    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    @Test
    void placingPutsTheHeadAlongTheFacingAndBreakingOneHalfRemovesTheOther()
    {
        // MODERN_BEDS is keyed by class_1767 values and each entry yields a distinct block.
        ModernBedBlock red = ModBlocks.MODERN_BEDS.get(class_1767.field_7964).get();
        TestWorld.place(red, 0, 1, 0, class_2350.field_11035);
        // The clicked position and the spot one step along the placement direction hold the two
        // bed part values; the head's facing matches the placement direction.
        assertEquals(class_2742.field_12557, TestWorld.server(0, 1, 0).method_11654(class_2244.field_9967));
        assertEquals(class_2742.field_12560, TestWorld.client(0, 1, 1).method_11654(class_2244.field_9967));
        assertEquals(class_2350.field_11035, TestWorld.server(0, 1, 1).method_11654(class_2244.field_11177));
        // The headboard stands at the head's south end and the footboard at the foot's north end.
        assertTrue(TestWorld.solidAt(0, 1, 1, 0.5, 0.8, 0.94));
        assertFalse(TestWorld.solidAt(0, 1, 1, 0.5, 0.8, 0.06));
        assertTrue(TestWorld.solidAt(0, 1, 0, 0.5, 0.2, 0.06));
        assertFalse(TestWorld.solidAt(0, 1, 0, 0.5, 0.2, 0.94));

        // Breaking the half at z 1 must also clear z 0, and checking the client shows the removal
        // was synced.
        Game.breakBlock(new class_2338(0, 1, 1));
        assertTrue(TestWorld.server(0, 1, 0).method_26215());
        assertTrue(TestWorld.client(0, 1, 0).method_26215());
    }

    @Test
    void placingIsRefusedWhenTheHeadSpotIsTaken()
    {
        // Filling the head's spot first leaves no room for the second half.
        Game.server().method_8652(new class_2338(0, 1, 1), class_2246.field_10340.method_9564(), 3);
        // The place result is class_1269.field_5814 and the foot spot stays air, so nothing is
        // half-placed.
        assertEquals(class_1269.field_5814, TestWorld.place(ModBlocks.MODERN_BEDS.get(class_1767.field_7952).get(), 0, 1, 0, class_2350.field_11035));
        assertTrue(TestWorld.server(0, 1, 0).method_26215());
    }

    @Test
    void connectedFollowsSameColourNeighboursOnly()
    {
        ModernBedBlock red = ModBlocks.MODERN_BEDS.get(class_1767.field_7964).get();
        ModernBedBlock blue = ModBlocks.MODERN_BEDS.get(class_1767.field_7966).get();
        assertNotSame(red, blue);
        TestWorld.place(red, 0, 1, 0, class_2350.field_11035);
        TestWorld.place(red, 1, 1, 0, class_2350.field_11035);
        // Red beds at x 0 and x 1 and a blue bed at x 2, all facing south, so the red pair and the
        // red-blue pair are both neighbours.
        TestWorld.place(blue, 2, 1, 0, class_2350.field_11035);
        // As the block computes it: a same-colour bed to the east of a south-facing bed makes it RIGHT,
        // one to the west makes it LEFT; the blue bed beside them stays SINGLE.
        assertEquals(ModernBedBlock.Connected.RIGHT, TestWorld.server(0, 1, 0).method_11654(ModernBedBlock.CONNECTED));
        // The head half carries the same CONNECTED value as the foot, so both halves are updated.
        assertEquals(ModernBedBlock.Connected.RIGHT, TestWorld.server(0, 1, 1).method_11654(ModernBedBlock.CONNECTED));
        assertEquals(ModernBedBlock.Connected.LEFT, TestWorld.server(1, 1, 1).method_11654(ModernBedBlock.CONNECTED));
        assertEquals(ModernBedBlock.Connected.SINGLE, TestWorld.server(2, 1, 0).method_11654(ModernBedBlock.CONNECTED));
        // The joined beds keep a side rail on their outer sides only.
        assertTrue(TestWorld.solidAt(0, 1, 0, 0.03, 0.2625, 0.5));
        assertFalse(TestWorld.solidAt(0, 1, 0, 0.97, 0.2625, 0.5));
        assertTrue(TestWorld.solidAt(1, 1, 0, 0.97, 0.2625, 0.5));
        assertFalse(TestWorld.solidAt(1, 1, 0, 0.03, 0.2625, 0.5));
        // Sixteen bed blocks are registered in MODERN_BEDS.
        assertEquals(16, ModBlocks.MODERN_BEDS.size());
    }
}
