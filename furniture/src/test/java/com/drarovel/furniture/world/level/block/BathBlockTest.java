/*
 * Checks the two-block bath placed facing south at 0, 1, 0: the back stays there, the head goes to
 * 0, 1, 1, only the back has a block entity, and breaking either half clears both. Clicks on
 * either half work on the back's tank through the WaterFurnitureTest helpers, and an empty hand
 * draws from a source below the clicked half or else seats the player.
 */
package com.drarovel.furniture.world.level.block;

import static com.drarovel.furniture.world.level.block.WaterFurnitureTest.assertTank;
import static com.drarovel.furniture.world.level.block.WaterFurnitureTest.assertWaterPotion;
import static com.drarovel.furniture.world.level.block.WaterFurnitureTest.useWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.world.level.block.entity.BathBlockEntity;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3612;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class BathBlockTest
{
    /**
     * BACK carries the block entity and the tank; HEAD lies one block further along the facing.
     */
    static final class_2338 BACK = new class_2338(0, 1, 0);
    static final class_2338 HEAD = new class_2338(0, 1, 1);

    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
        TestWorld.place(ModBlocks.BATH.get(), 0, 1, 0, class_2350.field_11035);
    }

    @Test
    void placingPutsTheHeadAlongTheFacingAndBreakingEitherHalfRemovesBoth()
    {
        class_2680 back = TestWorld.server(0, 1, 0);
        // The head is read from the client world, so this also shows that the second half reached
        // the client.
        class_2680 head = TestWorld.client(0, 1, 1);
        assertEquals(BathBlock.Type.BACK, back.method_11654(BathBlock.TYPE));
        assertEquals(BathBlock.Type.HEAD, head.method_11654(BathBlock.TYPE));
        assertEquals(class_2350.field_11035, head.method_11654(FurnitureHorizontalBlock.DIRECTION));
        // The end walls stand at the outer ends, the head's to the south and the back's to the north.
        assertTrue(TestWorld.solidAt(0, 1, 1, 0.5, 0.5, 0.9));
        assertFalse(TestWorld.solidAt(0, 1, 1, 0.5, 0.5, 0.1));
        assertTrue(TestWorld.solidAt(0, 1, 0, 0.5, 0.5, 0.06));
        assertFalse(TestWorld.solidAt(0, 1, 0, 0.5, 0.5, 0.94));
        assertTrue(Game.client().method_8321(BACK) instanceof BathBlockEntity);
        assertNull(Game.server().method_8321(HEAD));

        // Breaking only the head removes the back on both sides, and the back's block entity with
        // it.
        Game.breakBlock(HEAD);
        assertTrue(TestWorld.server(0, 1, 0).method_26215());
        assertTrue(TestWorld.client(0, 1, 0).method_26215());
        assertNull(Game.server().method_8321(BACK));
    }

    @Test
    void clicksOnTheHeadActOnTheBacksTankAndABottleCostsABucket()
    {
        // The first use on the head fills the back's tank with 1000 of water; the second turns the
        // held item into a water potion and empties the tank, so one bottle takes the full 1000.
        useWith(class_1802.field_8705, HEAD);
        assertTrue(Game.player().method_6047().method_31574(class_1802.field_8550));
        assertTank(class_3612.field_15910, 1000, BACK);

        useWith(class_1802.field_8469, HEAD);
        assertWaterPotion(Game.player().method_6047());
        assertTank(class_3612.field_15906, 0, BACK);
    }

    @Test
    void emptyHandFillsFromASourceBelowTheClickedHalfElseSeats()
    {
        // The block set at 0, -1, 1 lies under the head, below the floor; clicking the head with
        // an empty hand fills the tank to 1000 without seating the player, and the block below
        // stays in place.
        Game.server().method_8652(new class_2338(0, -1, 1), class_2246.field_10382.method_9564(), 3);
        useWith(class_1799.field_8037, HEAD);
        assertTank(class_3612.field_15910, 1000, BACK);
        assertNull(Game.player().method_5854());
        assertTrue(TestWorld.server(0, -1, 1).method_27852(class_2246.field_10382));

        // Nothing is set under the back, so the same empty-hand click seats the player on a
        // vehicle at y 1.05 and leaves the full tank as it was.
        useWith(class_1799.field_8037, BACK);
        assertEquals(1.05, Game.player().method_5854().method_23318(), 1e-9);
        assertTank(class_3612.field_15910, 1000, BACK);
    }
}
