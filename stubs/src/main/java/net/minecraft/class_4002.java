// Stand-in for the game's SpriteProvider (class_4002), not the game.
package net.minecraft;

/** The sprites a particle type's texture list names. */
public interface class_4002
{
    /** A sprite picked at random. */
    class_1058 method_18139(class_5819 random);
}
