// Stand-in for the game's StopSoundS2CPacket (class_2770), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Tells a client to stop its sounds: of one id, of one category, both, or (both null) all. */
public class class_2770 implements class_2596<class_2602>
{
    @Nullable
    private final class_2960 soundId;
    @Nullable
    private final class_3419 category;

    public class_2770(@Nullable class_2960 soundId, @Nullable class_3419 category)
    {
        this.soundId = soundId;
        this.category = category;
    }

    @Nullable
    public class_2960 method_11904()
    {
        return this.soundId;
    }

    @Nullable
    public class_3419 method_11903()
    {
        return this.category;
    }
}
