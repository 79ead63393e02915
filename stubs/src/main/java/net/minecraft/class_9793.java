// Stand-in for the game's JukeboxSong (class_9793), not the game.
package net.minecraft;

/** A song a music disc plays: its sound and the text that names it. */
public record class_9793(class_6880<class_3414> comp_2835, class_2561 comp_2836)
{
}
