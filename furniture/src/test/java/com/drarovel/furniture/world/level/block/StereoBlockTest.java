/*
 * Checks the stereo's disc cycling. Each plain click logs the stop of the previous disc and the
 * start of the next, and sets POWERED. A sneaking click only stops playback. Breaking the block
 * stops the current disc. click drains Log before and after the use, so each call returns only
 * that click's events.
 */
package com.drarovel.furniture.world.level.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Log;

class StereoBlockTest
{
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @Test
    void eachClickStopsTheMusicAndPlaysTheNextDiscUntilSneakingOrBreakingStopsIt()
    {
        TestWorld.fresh();
        TestWorld.place(ModBlocks.STEREO.get(), 0, 1, 0, class_2350.field_11035);
        // The discs in registry order are 13, cat, blocks; the track index starts at 0.
        String[] expected = {"cat", "blocks", "13", "cat"};
        String previous = null;
        for(String song : expected)
        {
            List<String> events = click(false);
            assertTrue(events.get(0).startsWith("[server] sound minecraft:music_disc." + song + " (record)"), events.toString());
            // The client stop event lists whatever was playing before; on the first click nothing
            // was, so it shows [].
            assertEquals("[client] stop sounds (record): stopped " + (previous == null ? "[]" : "[minecraft:music_disc." + previous + " (record)]"), events.get(1));
            assertTrue(TestWorld.client(0, 1, 0).method_11654(StereoBlock.POWERED));
            previous = song;
        }
        // messages.get(3) is the fourth message, which matches the fourth click's disc.
        assertEquals("[action bar] Now Playing: C418 - cat", Game.player().messages.get(3));

        // A sneaking click logs only the stop, with no new sound, and clears POWERED.
        assertEquals(List.of("[client] stop sounds (record): stopped [minecraft:music_disc.cat (record)]"), click(true));
        assertFalse(TestWorld.client(0, 1, 0).method_11654(StereoBlock.POWERED));
        // The next plain click plays blocks, the disc after cat, so the index survived the stop.
        assertTrue(click(false).get(0).startsWith("[server] sound minecraft:music_disc.blocks"));

        Log.drain();
        Game.breakBlock(POS);
        assertTrue(Log.drain().contains("[client] stop sounds (record): stopped [minecraft:music_disc.blocks (record)]"));
    }

    private static List<String> click(boolean sneaking)
    {
        Log.drain();
        Game.setSneaking(sneaking);
        TestWorld.use(POS);
        // Sneaking is reset right after the use so that later clicks are plain.
        Game.setSneaking(false);
        return Log.drain();
    }
}
