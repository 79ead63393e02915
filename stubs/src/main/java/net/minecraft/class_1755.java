// Stand-in for the game's BucketItem (class_1755), not the game.
package net.minecraft;

/** A bucket and the fluid it holds (the empty fluid for the empty bucket). */
public class class_1755 extends class_1792
{
    private final class_3611 fluid;

    public class_1755(class_3611 fluid, class_1792.class_1793 settings)
    {
        super(settings);
        this.fluid = fluid;
    }
}
