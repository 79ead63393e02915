/*
 * Checks seating and sofa joining. A chair used by the player spawns a SeatEntity that the player
 * rides, and the seat is removed once the rider leaves. Sofas placed in a row take RIGHT, MIDDLE
 * or LEFT types from same-facing neighbours, with arms only on the outer ends. They return to
 * SINGLE when the middle one is broken. Each test starts from a fresh world.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.mrcrayfish.furniture.world.entity.decoration.SeatEntity;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class SeatingFurnitureTest
{
    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
    }

    @Test
    void chairSeatsThePlayerFacingItsFrontAndTheSeatLeavesWithTheRider()
    {
        TestWorld.place(ModBlocks.MODERN_CHAIR.get(), 1, 1, 1, class_2350.field_11035);
        assertEquals(class_2350.field_11035, TestWorld.server(1, 1, 1).method_11654(FurnitureHorizontalBlock.DIRECTION));

        TestWorld.use(new class_2338(1, 1, 1));
        // Using the chair makes the player ride a new entity, which is read back as the player's
        // vehicle.
        class_1297 seat = Game.player().method_5854();
        assertTrue(seat instanceof SeatEntity);
        // On a chair at y 1, the seat sits at 1.6, which is 0.6 above the block's base.
        assertEquals(1.6, seat.method_23318(), 1e-9);
        // The seat's yaw is compared with field_11043's method_10144 value, not with the placement
        // direction field_11035.
        assertEquals(class_2350.field_11043.method_10144(), seat.method_36454());

        Game.player().method_5848();
        // The seat is removed during a tick, so one tick must pass after dismounting before it
        // counts as removed.
        Game.tick(1);
        assertTrue(seat.method_31481());
        assertNull(Game.player().method_5854());
    }

    @Test
    void sofaTypeFollowsSameFacingNeighbours()
    {
        for(int x = 0; x < 3; x++)
        {
            TestWorld.place(ModBlocks.MODERN_SOFA.get(), x, 1, 1, class_2350.field_11035);
        }
        // DIRECTION south: the sofa at x 0 is joined on DIRECTION's counter-clockwise side (east).
        assertEquals(ModernSofaBlock.Type.RIGHT, TestWorld.server(0, 1, 1).method_11654(ModernSofaBlock.TYPE));
        assertEquals(ModernSofaBlock.Type.MIDDLE, TestWorld.server(1, 1, 1).method_11654(ModernSofaBlock.TYPE));
        // The x 2 end is read on the client, which shows the neighbour-based type was synced.
        assertEquals(ModernSofaBlock.Type.LEFT, TestWorld.client(2, 1, 1).method_11654(ModernSofaBlock.TYPE));
        // Each end's arm is on its outer side; the middle has none.
        assertTrue(TestWorld.solidAt(0, 1, 1, 0.06, 0.75, 0.5) && !TestWorld.solidAt(0, 1, 1, 0.94, 0.75, 0.5));
        // The middle sofa is solid at neither arm sample point.
        assertFalse(TestWorld.solidAt(1, 1, 1, 0.06, 0.75, 0.5) || TestWorld.solidAt(1, 1, 1, 0.94, 0.75, 0.5));
        assertTrue(TestWorld.solidAt(2, 1, 1, 0.94, 0.75, 0.5) && !TestWorld.solidAt(2, 1, 1, 0.06, 0.75, 0.5));

        // Breaking the middle sofa updates both neighbours, which then have no same-facing
        // neighbour left.
        Game.breakBlock(new class_2338(1, 1, 1));
        assertEquals(ModernSofaBlock.Type.SINGLE, TestWorld.server(0, 1, 1).method_11654(ModernSofaBlock.TYPE));
        assertEquals(ModernSofaBlock.Type.SINGLE, TestWorld.client(2, 1, 1).method_11654(ModernSofaBlock.TYPE));
    }
}
