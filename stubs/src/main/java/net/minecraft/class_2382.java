// Stand-in for the game's Vec3i (class_2382), not the game.
package net.minecraft;

/** Three int coordinates. Immutable here. */
public class class_2382 implements Comparable<class_2382>
{
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263()
    {
        return this.x;
    }

    public int method_10264()
    {
        return this.y;
    }

    public int method_10260()
    {
        return this.z;
    }

    public class_2382 method_10069(int dx, int dy, int dz)
    {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2382(this.x + dx, this.y + dy, this.z + dz);
    }

    /** The centre of the block at these coordinates. */
    public class_243 method_46558()
    {
        return class_243.method_24953(this);
    }

    public String method_23854()
    {
        return this.x + ", " + this.y + ", " + this.z;
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof class_2382 vec))
        {
            return false;
        }
        return this.x == vec.x && this.y == vec.y && this.z == vec.z;
    }

    @Override
    public int hashCode()
    {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    /** Orders by y, then z, then x. */
    @Override
    public int compareTo(class_2382 other)
    {
        if(this.y != other.y)
        {
            return Integer.compare(this.y, other.y);
        }
        if(this.z != other.z)
        {
            return Integer.compare(this.z, other.z);
        }
        return Integer.compare(this.x, other.x);
    }

    @Override
    public String toString()
    {
        // This stub always writes the name Vec3i. The game's version builds this text with Guava's
        // MoreObjects.toStringHelper(this), which takes the name from the object's own class, so a
        // subclass there prints its own class name instead.
        return "Vec3i{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }
}
