// Stand-in for the game's FluidState (class_3610), not the game.
package net.minecraft;

public final class class_3610
{
    private final class_3611 fluid;

    class_3610(class_3611 fluid)
    {
        this.fluid = fluid;
    }

    public class_3611 method_15772()
    {
        return this.fluid;
    }

    public boolean method_15769()
    {
        return this.fluid == class_3612.field_15906;
    }

    public boolean method_15771()
    {
        return this.fluid.method_15793(this);
    }

    public boolean method_39360(class_3611 fluid)
    {
        return this.fluid == fluid;
    }

    /** The game's isIn: whether the fluid's tag file lists it. */
    public boolean method_15767(class_6862<class_3611> tag)
    {
        return tag.contains(class_7923.field_41173.method_10221(this.fluid));
    }

    /**
     * The game's getHeight: how high the fluid stands in its block, 0 for none; a full block under
     * the same fluid, else 8/9 for a source. The stand-in's fluids don't spread, so a flowing block
     * stands as one step from its source, 7/9.
     */
    public float method_15763(class_1922 world, class_2338 pos)
    {
        if(this.method_15769())
        {
            return 0.0F;
        }
        if(this.fluid.method_15780(world.method_8316(pos.method_10084()).method_15772()))
        {
            return 1.0F;
        }
        return (this.method_15771() ? 8 : 7) / 9.0F;
    }

    public class_2680 method_15759()
    {
        return this.fluid.method_15790(this);
    }

    @Override
    public String toString()
    {
        return this.fluid + (this.method_15769() ? "" : this.method_15771() ? " (source)" : " (flowing)");
    }
}
