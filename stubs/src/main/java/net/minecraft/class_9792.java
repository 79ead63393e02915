// Stand-in for the game's JukeboxPlayableComponent (class_9792), not the game.
package net.minecraft;

/** An item's jukebox-playable component: the song it plays. */
public record class_9792(class_9791<class_9793> comp_2833)
{
}
