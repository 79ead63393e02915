// Stand-in for the game's Random (class_5819), not the game.
package net.minecraft;

/**
 * A class wrapping java.util.Random in this stub, whereas the game's Random is an interface.
 */
public class class_5819
{
    private final java.util.Random random;

    public class_5819(long seed)
    {
        this.random = new java.util.Random(seed);
    }

    public static class_5819 method_43053()
    {
        return new class_5819(System.nanoTime());
    }

    public double method_43058()
    {
        return this.random.nextDouble();
    }

    public float method_43057()
    {
        return this.random.nextFloat();
    }

    public int method_43048(int bound)
    {
        return this.random.nextInt(bound);
    }

    public boolean method_43056()
    {
        return this.random.nextBoolean();
    }

    public double method_43059()
    {
        return this.random.nextGaussian();
    }
}
