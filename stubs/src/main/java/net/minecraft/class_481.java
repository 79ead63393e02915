// Stand-in for the game's CreativeInventoryScreen (class_481), not the game.
package net.minecraft;

public class class_481
{
    private static class_1761 field_2896 = null;
}
