// Stand-in for the game's ClientPlayerEntity (class_746), not the game.
package net.minecraft;

public class class_746 extends class_1657
{
    public class_746(class_638 world)
    {
        super(world);
        world.players.add(this);
    }
}
