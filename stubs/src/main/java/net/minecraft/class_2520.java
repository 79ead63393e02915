// Stand-in for the game's NbtElement (class_2520), not the game.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * An NBT value. Type ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list,
 * 10 compound, 11 int array. The binary form is the usual NBT one (big-endian, UTF strings).
 */
public interface class_2520
{
    byte method_10711();

    class_2520 method_10707();

    /** The value as SNBT text; a string gives its plain value. */
    default String method_10714()
    {
        return this.toString();
    }

    /** Writes the payload only, without type or name. */
    void write(DataOutput out) throws IOException;

    /** Reads a payload of the given type, as written by {@link #write}. */
    static class_2520 read(byte type, DataInput in, int depth) throws IOException
    {
        if(depth > 512)
        {
            throw new IOException("NBT nested too deep");
        }
        return switch(type)
        {
            case 1 -> class_2481.method_23233(in.readByte());
            case 2 -> class_2516.method_23254(in.readShort());
            case 3 -> class_2497.method_23247(in.readInt());
            case 4 -> class_2503.method_23251(in.readLong());
            case 5 -> class_2494.method_23244(in.readFloat());
            case 6 -> class_2489.method_23241(in.readDouble());
            case 8 -> class_2519.method_23256(in.readUTF());
            case 9 -> class_2499.readPayload(in, depth);
            case 10 -> class_2487.readPayload(in, depth);
            case 11 -> class_2495.readPayload(in);
            default -> throw new IOException("Unknown NBT type " + type);
        };
    }
}
