// Stand-in for the game's MinecraftClient (class_310), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** The client: its player, its world, the open screen, the font screens draw with, its textures and the particles. */
public class class_310 implements java.util.concurrent.Executor
{
    /** Stand-in: the size screens are laid out in, a window of 854x480 at GUI scale 2. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static final class_310 INSTANCE = new class_310();

    @Nullable
    public class_746 field_1724;
    @Nullable
    public class_638 field_1687;
    @Nullable
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1060 textureManager = new class_1060();
    public final class_702 field_1713 = new class_702();

    public static class_310 method_1551()
    {
        return INSTANCE;
    }

    /** Shows the screen (null: none), after telling the old one it was removed. */
    public void method_1507(@Nullable class_437 screen)
    {
        class_437 old = this.field_1755;
        this.field_1755 = screen;
        if(old != null)
        {
            old.method_25432();
        }
        if(screen != null)
        {
            screen.method_25423(this, WIDTH, HEIGHT);
        }
    }

    /** Work handed to the client runs on the client's side of the loopback. */
    @Override
    public void execute(Runnable task)
    {
        standin.Loopback.toClient(task);
    }

    public class_1060 method_1531()
    {
        return this.textureManager;
    }
}
