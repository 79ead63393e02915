// Stand-in for the game's RegistryKeys (class_7924), not the game.
package net.minecraft;

public class class_7924
{
    public static final class_5321<class_2378<class_3611>> field_41270 = class_5321.method_29180(class_2960.method_60656("fluid"));
    /** JUKEBOX_SONG */
    public static final class_5321<class_2378<class_9793>> field_52176 = class_5321.method_29180(class_2960.method_60656("jukebox_song"));
}
