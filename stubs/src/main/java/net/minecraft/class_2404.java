// Stand-in for the game's FluidBlock (class_2404), not the game.
package net.minecraft;

/** The block that holds a fluid source in the world; it can be replaced like air. */
public class class_2404 extends class_2248
{
    protected final class_3611 fluid;

    public class_2404(class_3611 fluid, class_4970.class_2251 settings)
    {
        super(settings.method_9634().method_51371());
        this.fluid = fluid;
    }

    @Override
    protected class_3610 method_9545(class_2680 state)
    {
        return this.fluid.method_15785();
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
