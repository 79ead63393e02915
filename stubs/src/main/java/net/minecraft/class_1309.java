// Stand-in for the game's LivingEntity (class_1309), not the game.
package net.minecraft;

public abstract class class_1309 extends class_1297
{
    protected class_1309(class_1299<?> type, class_1937 world)
    {
        super(type, world);
    }

    /**
     * These two hand methods are abstract in this stub, unlike the game's LivingEntity, which
     * implements them over its equipment.
     */
    public abstract class_1799 method_5998(class_1268 hand);

    public abstract void method_6122(class_1268 hand, class_1799 stack);

    public class_1799 method_6047()
    {
        return this.method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079()
    {
        return this.method_5998(class_1268.field_5810);
    }
}
