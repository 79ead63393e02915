// Stand-in for the game's WorldAccess (class_1936), not the game.
package net.minecraft;

public interface class_1936 extends class_1922
{
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8650(class_2338 pos, boolean move);

    boolean method_8608();
}
