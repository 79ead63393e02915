// Stand-in for the game's ItemEntity (class_1542), not the game.
package net.minecraft;

public class class_1542 extends class_1297
{
    public static final class_1299<class_1542> TYPE = class_2378.method_10230(class_7923.field_41177, class_2960.method_60656("item"), new class_1299<>((type, world) -> new class_1542(world, 0, 0, 0, class_1799.field_8037)));

    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack)
    {
        super(TYPE, world);
        this.stack = stack;
        // No random starting velocity in this stub, unlike the game's constructor.
        this.method_5814(x, y, z);
    }

    public class_1799 method_6983()
    {
        return this.stack;
    }

    @Override
    public String toString()
    {
        return super.toString() + " " + this.stack;
    }
}
