// Stand-in for the game's BedBlock (class_2244), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A two-part bed of one colour: FACING, PART (foot or head) and OCCUPIED. */
public class class_2244 extends class_2383 implements class_2343
{
    public static final class_2754<class_2742> field_9967 = class_2741.field_12483;
    public static final class_2746 field_9968 = class_2741.field_12528;
    private final class_1767 color;

    public class_2244(class_1767 color, class_4970.class_2251 settings)
    {
        super(settings);
        this.color = color;
        this.method_9590(this.method_9595().method_11664().method_11657(field_9967, class_2742.field_12557).method_11657(field_9968, false));
    }

    public class_1767 method_9487()
    {
        return this.color;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(field_11177, field_9967, field_9968);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return null;
    }
}
