// Stand-in for the game's StringIdentifiable (class_3542), not the game.
package net.minecraft;

/** A value known by a fixed lowercase name, as property values and formattings are. */
public interface class_3542
{
    String method_15434();
}
