// Stand-in for the game's ShovelItem (class_1821), not the game.
package net.minecraft;

public class class_1821 extends class_1792
{
    public class_1821(class_1792.class_1793 settings)
    {
        super(settings);
    }
}
