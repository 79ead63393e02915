// Stand-in for the game's MinecraftClient (class_310), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** The client: its world and player (standin.Game keeps them pointed at its client side) and its textures. */
public class class_310
{
    private static final class_310 INSTANCE = new class_310();

    @Nullable
    public class_638 field_1687;
    @Nullable
    public class_746 field_1724;
    private final class_1060 textureManager = new class_1060();

    public static class_310 method_1551()
    {
        return INSTANCE;
    }

    public class_1060 method_1531()
    {
        return this.textureManager;
    }
}
