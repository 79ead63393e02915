// Stand-in for the game's ServerPlayerEntity (class_3222), not the game.
package net.minecraft;

public class class_3222 extends class_1657
{
    public final class_3244 field_13987 = new class_3244();

    public class_3222(class_3218 world)
    {
        super(world);
        world.method_18456().add(this);
    }

    public class_3218 method_51469()
    {
        return (class_3218) this.field_6002;
    }
}
