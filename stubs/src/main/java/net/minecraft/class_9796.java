// Stand-in for the game's JukeboxSongs (class_9796), not the game.
package net.minecraft;

/** A few of the game's songs: their keys, and the registry the worlds carry them in. */
public final class class_9796
{
    public static final class_5321<class_9793> THIRTEEN = key("13");
    public static final class_5321<class_9793> CAT = key("cat");
    public static final class_5321<class_9793> BLOCKS = key("blocks");

    private class_9796()
    {
    }

    private static class_5321<class_9793> key(String name)
    {
        return class_5321.method_29179(class_7924.field_52176, class_2960.method_60656(name));
    }

    /** The songs, each with its music_disc.* sound, and the English the game shows for them. */
    public static class_2378<class_9793> registry()
    {
        class_2378<class_9793> songs = new class_2378<>("jukebox_song");
        String[][] entries = {{"13", "C418 - 13"}, {"cat", "C418 - cat"}, {"blocks", "C418 - blocks"}};
        for(String[] entry : entries)
        {
            String key = "jukebox_song.minecraft." + entry[0];
            class_5250.TRANSLATIONS.put(key, entry[1]);
            class_2378.method_10230(songs, class_2960.method_60656(entry[0]), new class_9793(class_3417.registerReference("music_disc." + entry[0]), class_2561.method_43471(key)));
        }
        class_5250.TRANSLATIONS.put("record.nowPlaying", "Now Playing: %s");
        return songs;
    }
}
