// Stand-in for the game's ParticleFactory (class_707), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Makes the particle an effect of its type stands for. */
public interface class_707<T extends class_2394>
{
    @Nullable
    class_703 method_3090(T parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}
