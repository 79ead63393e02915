// Stand-in for the game's BlockPos (class_2338), not the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** An immutable block position. */
public class class_2338 extends class_2382
{
    /** Sent as the packed long of {@link #method_10063()}. */
    public static final class_9139<ByteBuf, class_2338> field_48404 = new class_9139<>()
    {
        @Override
        public class_2338 decode(ByteBuf buf)
        {
            return class_2338.method_10092(buf.readLong());
        }

        @Override
        public void encode(ByteBuf buf, class_2338 pos)
        {
            buf.writeLong(pos.method_10063());
        }
    };

    // Packing of asLong: 26 bits x, 26 bits z, 12 bits y (from high to low).
    private static final int BITS_XZ = 26;
    private static final int BITS_Y = 12;
    private static final long MASK_XZ = (1L << BITS_XZ) - 1L;
    private static final long MASK_Y = (1L << BITS_Y) - 1L;
    private static final int SHIFT_Z = BITS_Y;
    private static final int SHIFT_X = BITS_Y + BITS_XZ;

    public class_2338(int x, int y, int z)
    {
        super(x, y, z);
    }

    public class_2338(class_2382 vec)
    {
        this(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }

    /** The block that holds the point (x, y, z). */
    public static class_2338 method_49637(double x, double y, double z)
    {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public long method_10063()
    {
        return ((long)this.method_10263() & MASK_XZ) << SHIFT_X
                | ((long)this.method_10260() & MASK_XZ) << SHIFT_Z
                | ((long)this.method_10264() & MASK_Y);
    }

    public static class_2338 method_10092(long packed)
    {
        int x = (int)(packed << (64 - SHIFT_X - BITS_XZ) >> (64 - BITS_XZ));
        int y = (int)(packed << (64 - BITS_Y) >> (64 - BITS_Y));
        int z = (int)(packed << (64 - SHIFT_Z - BITS_XZ) >> (64 - BITS_XZ));
        return new class_2338(x, y, z);
    }

    @Override
    public class_2338 method_10069(int dx, int dy, int dz)
    {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(this.method_10263() + dx, this.method_10264() + dy, this.method_10260() + dz);
    }

    public class_2338 method_10081(class_2382 vec)
    {
        return this.method_10069(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }

    public class_2338 method_10059(class_2382 vec)
    {
        return this.method_10069(-vec.method_10263(), -vec.method_10264(), -vec.method_10260());
    }

    public class_2338 method_10093(class_2350 direction)
    {
        return this.method_10079(direction, 1);
    }

    public class_2338 method_10079(class_2350 direction, int distance)
    {
        return this.method_10069(direction.method_10148() * distance, direction.method_10164() * distance, direction.method_10165() * distance);
    }

    public class_2338 method_10084()
    {
        return this.method_10093(class_2350.field_11036);
    }

    public class_2338 method_10086(int distance)
    {
        return this.method_10079(class_2350.field_11036, distance);
    }

    public class_2338 method_10074()
    {
        return this.method_10093(class_2350.field_11033);
    }

    public class_2338 method_10087(int distance)
    {
        return this.method_10079(class_2350.field_11033, distance);
    }

    public class_2338 method_10095()
    {
        return this.method_10093(class_2350.field_11043);
    }

    public class_2338 method_10072()
    {
        return this.method_10093(class_2350.field_11035);
    }

    public class_2338 method_10067()
    {
        return this.method_10093(class_2350.field_11039);
    }

    public class_2338 method_10078()
    {
        return this.method_10093(class_2350.field_11034);
    }

    /** Already immutable. */
    public class_2338 method_10062()
    {
        return this;
    }

    @Override
    public String toString()
    {
        return "BlockPos{x=" + this.method_10263() + ", y=" + this.method_10264() + ", z=" + this.method_10260() + "}";
    }
}
