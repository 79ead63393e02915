// Stand-in for the game's AxeItem (class_1743), not the game.
package net.minecraft;

public class class_1743 extends class_1792
{
    public class_1743(class_1792.class_1793 settings)
    {
        super(settings);
    }
}
