// Stand-in for the game's ParticleEffect (class_2394), not the game.
package net.minecraft;

public interface class_2394
{
    class_2396<?> method_10295();
}
