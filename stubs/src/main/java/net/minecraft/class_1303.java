// Stand-in for the game's ExperienceOrbEntity (class_1303), not the game.
package net.minecraft;

/** Experience lying in the world, worth an amount of points. */
public class class_1303 extends class_1297
{
    public static final class_1299<class_1303> TYPE = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("experience_orb"), new class_1299<>((type, world) -> new class_1303(world, 0, 0, 0, 0)));

    private final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount)
    {
        super(TYPE, world);
        this.amount = amount;
        this.method_5814(x, y, z);
    }

    /** Spawns the amount as an orb at the position; nothing for 0. */
    public static void method_31493(class_3218 world, class_243 pos, int amount)
    {
        if(amount > 0)
        {
            world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, amount));
        }
    }

    public int amount()
    {
        return this.amount;
    }

    @Override
    public String toString()
    {
        return super.toString() + " worth " + this.amount;
    }
}
