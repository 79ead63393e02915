// Stand-in for the game's FluidBlock (class_2404), not the game.
package net.minecraft;

/**
 * The block that holds a fluid in the world: level 0 is a source, any other level the fluid's
 * flowing form. It can be replaced like air.
 */
public class class_2404 extends class_2248
{
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);

    protected final class_3609 fluid;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings)
    {
        super(settings.method_9634().method_51371());
        this.fluid = fluid;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(field_11278);
    }

    @Override
    protected class_3610 method_9545(class_2680 state)
    {
        return state.method_11654(field_11278) == 0 ? this.fluid.method_15785() : this.fluid.method_15750().method_15785();
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
    {
        return class_259.method_1073();
    }

    @Override
    protected java.util.List<class_1799> getDrops(class_2680 state)
    {
        return java.util.List.of();
    }
}
