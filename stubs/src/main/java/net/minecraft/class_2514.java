// Stand-in for the game's AbstractNbtNumber (class_2514), not the game.
package net.minecraft;

/** A numeric NBT value, readable as any number type. */
public abstract class class_2514 implements class_2520
{
    public abstract Number method_10702();

    public long method_10699()
    {
        return this.method_10702().longValue();
    }

    public int method_10701()
    {
        // Truncates toward zero: -1.5 gives -1, where the game's float and double floor to -2.
        return this.method_10702().intValue();
    }

    public short method_10696()
    {
        return this.method_10702().shortValue();
    }

    public byte method_10698()
    {
        return this.method_10702().byteValue();
    }

    public double method_10697()
    {
        return this.method_10702().doubleValue();
    }

    public float method_10700()
    {
        return this.method_10702().floatValue();
    }

    @Override
    public boolean equals(Object other)
    {
        return other != null && other.getClass() == this.getClass() && ((class_2514)other).method_10702().equals(this.method_10702());
    }

    @Override
    public int hashCode()
    {
        return this.method_10702().hashCode();
    }
}
