// Stand-in for the game's Potions (class_1847), not the game.
package net.minecraft;

public class class_1847
{
    public static final class_1842 field_8991 = new class_1842("water");
}
