// Stand-in for the game's Vec3d (class_243), not the game.
package net.minecraft;

/** An immutable point or vector of doubles. */
public class class_243
{
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z)
    {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** The centre of the block at vec. */
    public static class_243 method_24953(class_2382 vec)
    {
        return new class_243(vec.method_10263() + 0.5, vec.method_10264() + 0.5, vec.method_10260() + 0.5);
    }

    public static class_243 method_24954(class_2382 vec)
    {
        return new class_243(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }

    public double method_10216()
    {
        return this.field_1352;
    }

    public double method_10214()
    {
        return this.field_1351;
    }

    public double method_10215()
    {
        return this.field_1350;
    }

    public class_243 method_1031(double x, double y, double z)
    {
        return new class_243(this.field_1352 + x, this.field_1351 + y, this.field_1350 + z);
    }

    public class_243 method_1019(class_243 other)
    {
        return this.method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1023(double x, double y, double z)
    {
        return this.method_1031(-x, -y, -z);
    }

    public class_243 method_1020(class_243 other)
    {
        return this.method_1023(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1021(double factor)
    {
        return new class_243(this.field_1352 * factor, this.field_1351 * factor, this.field_1350 * factor);
    }

    public double method_1033()
    {
        return Math.sqrt(this.field_1352 * this.field_1352 + this.field_1351 * this.field_1351 + this.field_1350 * this.field_1350);
    }

    /** The zero vector stays zero. */
    public class_243 method_1029()
    {
        double length = this.method_1033();
        return length < 1.0E-4 ? field_1353 : new class_243(this.field_1352 / length, this.field_1351 / length, this.field_1350 / length);
    }

    public double method_1025(class_243 other)
    {
        double dx = other.field_1352 - this.field_1352;
        double dy = other.field_1351 - this.field_1351;
        double dz = other.field_1350 - this.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_1022(class_243 other)
    {
        return Math.sqrt(this.method_1025(other));
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof class_243 vec))
        {
            return false;
        }
        return Double.compare(vec.field_1352, this.field_1352) == 0
                && Double.compare(vec.field_1351, this.field_1351) == 0
                && Double.compare(vec.field_1350, this.field_1350) == 0;
    }

    @Override
    public int hashCode()
    {
        int result = Double.hashCode(this.field_1352);
        result = 31 * result + Double.hashCode(this.field_1351);
        return 31 * result + Double.hashCode(this.field_1350);
    }

    @Override
    public String toString()
    {
        return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")";
    }
}
