// Stand-in for the game's Box (class_238), not the game.
package net.minecraft;

/** An immutable axis-aligned box; the constructor orders each pair of corners. */
public class class_238
{
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    /** The unit box of the block at pos. */
    public class_238(class_2338 pos)
    {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public double method_1001(class_2350.class_2351 axis)
    {
        return switch(axis)
        {
            case field_11048 -> this.field_1323;
            case field_11052 -> this.field_1322;
            case field_11051 -> this.field_1321;
        };
    }

    public double method_990(class_2350.class_2351 axis)
    {
        return switch(axis)
        {
            case field_11048 -> this.field_1320;
            case field_11052 -> this.field_1325;
            case field_11051 -> this.field_1324;
        };
    }

    public class_238 method_989(double x, double y, double z)
    {
        return new class_238(this.field_1323 + x, this.field_1322 + y, this.field_1321 + z, this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    public class_238 method_996(class_2338 pos)
    {
        return this.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_238 method_997(class_243 vec)
    {
        return this.method_989(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    /** Grows each side by the given amount (shrinks when negative). */
    public class_238 method_1009(double x, double y, double z)
    {
        return new class_238(this.field_1323 - x, this.field_1322 - y, this.field_1321 - z, this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    public class_238 method_1014(double amount)
    {
        return this.method_1009(amount, amount, amount);
    }

    /** True when the insides overlap; touching faces do not count. */
    public boolean method_994(class_238 other)
    {
        return this.field_1323 < other.field_1320 && this.field_1320 > other.field_1323
                && this.field_1322 < other.field_1325 && this.field_1325 > other.field_1322
                && this.field_1321 < other.field_1324 && this.field_1324 > other.field_1321;
    }

    /** Min faces inclusive, max faces exclusive. */
    public boolean method_1008(double x, double y, double z)
    {
        return x >= this.field_1323 && x < this.field_1320
                && y >= this.field_1322 && y < this.field_1325
                && z >= this.field_1321 && z < this.field_1324;
    }

    public boolean method_1006(class_243 point)
    {
        return this.method_1008(point.field_1352, point.field_1351, point.field_1350);
    }

    public class_243 method_1005()
    {
        return new class_243((this.field_1323 + this.field_1320) / 2.0, (this.field_1322 + this.field_1325) / 2.0, (this.field_1321 + this.field_1324) / 2.0);
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof class_238 box))
        {
            return false;
        }
        return Double.compare(box.field_1323, this.field_1323) == 0
                && Double.compare(box.field_1322, this.field_1322) == 0
                && Double.compare(box.field_1321, this.field_1321) == 0
                && Double.compare(box.field_1320, this.field_1320) == 0
                && Double.compare(box.field_1325, this.field_1325) == 0
                && Double.compare(box.field_1324, this.field_1324) == 0;
    }

    @Override
    public int hashCode()
    {
        int result = Double.hashCode(this.field_1323);
        result = 31 * result + Double.hashCode(this.field_1322);
        result = 31 * result + Double.hashCode(this.field_1321);
        result = 31 * result + Double.hashCode(this.field_1320);
        result = 31 * result + Double.hashCode(this.field_1325);
        return 31 * result + Double.hashCode(this.field_1324);
    }

    @Override
    public String toString()
    {
        return "Box[" + this.field_1323 + ", " + this.field_1322 + ", " + this.field_1321 + " -> " + this.field_1320 + ", " + this.field_1325 + ", " + this.field_1324 + "]";
    }
}
