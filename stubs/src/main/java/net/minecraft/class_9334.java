// Stand-in for the game's DataComponentTypes (class_9334), not the game.
package net.minecraft;

public class class_9334
{
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
    public static final class_9331<class_9792> field_52175 = new class_9331<>("jukebox_playable");
}
