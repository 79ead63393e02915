// Stand-in for the game's GameRenderer (class_757), not the game.
package net.minecraft;

public class class_757
{
    private static final class_5944 POSITION_TEX = new class_5944("position_tex");

    /** The game's getPositionTexProgram. */
    public static class_5944 method_34542()
    {
        return POSITION_TEX;
    }
}
