// Stand-in for the game's Fluid (class_3611), not the game.
package net.minecraft;

/** A fluid: its state, whether that state is a source, and the block that holds it in the world. */
public abstract class class_3611
{
    private final class_3610 defaultState = new class_3610(this);

    public class_3610 method_15785()
    {
        return this.defaultState;
    }

    /** The block a state of this fluid stands for in the world (air for none). */
    protected abstract class_2680 method_15790(class_3610 state);

    /** The game's isStill: true for a source. */
    protected abstract boolean method_15793(class_3610 state);

    public boolean method_15780(class_3611 fluid)
    {
        return fluid == this;
    }

    @Override
    public String toString()
    {
        return String.valueOf(class_7923.field_41173.method_10221(this));
    }
}
