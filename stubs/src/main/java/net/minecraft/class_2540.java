// Stand-in for the game's PacketByteBuf (class_2540), not the game.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import org.jetbrains.annotations.Nullable;

/**
 * A view of a netty buffer (its bytes, with its own read and write positions), plus the game's
 * helpers for var ints, strings, positions, ids and NBT.
 */
@SuppressWarnings("deprecation")
public class class_2540 extends io.netty.buffer.DuplicatedByteBuf
{
    /** The game's default string limit, in characters. */
    public static final int MAX_STRING_LENGTH = 32767;

    /**
     * Starts at the parent's read and write positions but then moves on its own, while the game's
     * PacketByteBuf forwards each call to the parent, so reading one advances the other.
     */
    public class_2540(ByteBuf parent)
    {
        super(parent);
    }

    public static void writeVarInt(ByteBuf buf, int value)
    {
        while((value & ~0x7F) != 0)
        {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf)
    {
        int value = 0;
        for(int shift = 0; shift < 35; shift += 7)
        {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if((b & 0x80) == 0)
            {
                return value;
            }
        }
        throw new IllegalArgumentException("VarInt too big");
    }

    public static void writeString(ByteBuf buf, String text, int maxLength)
    {
        if(text.length() > maxLength)
        {
            // Throws IllegalArgumentException here, where the game's string encoding and decoding
            // throw netty's EncoderException and DecoderException.
            throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readString(ByteBuf buf, int maxLength)
    {
        int byteCount = readVarInt(buf);
        if(byteCount < 0 || byteCount > maxLength * 3)
        {
            throw new IllegalArgumentException("The received string byte length " + byteCount + " is out of bounds");
        }
        if(byteCount > buf.readableBytes())
        {
            throw new IllegalArgumentException("Not enough bytes in buffer, expected " + byteCount + ", but got " + buf.readableBytes());
        }
        byte[] bytes = new byte[byteCount];
        buf.readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if(text.length() > maxLength)
        {
            throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
        }
        return text;
    }

    public class_2540 method_10804(int value)
    {
        writeVarInt(this, value);
        return this;
    }

    public int method_10816()
    {
        return readVarInt(this);
    }

    public class_2540 method_10814(String text)
    {
        writeString(this, text, MAX_STRING_LENGTH);
        return this;
    }

    public String method_19772()
    {
        return readString(this, MAX_STRING_LENGTH);
    }

    public class_2540 method_10807(class_2338 pos)
    {
        class_2338.field_48404.encode(this, pos);
        return this;
    }

    public class_2338 method_10811()
    {
        return class_2338.field_48404.decode(this);
    }

    public class_2540 method_10812(class_2960 id)
    {
        return this.method_10814(id.toString());
    }

    public class_2960 method_10810()
    {
        return class_2960.method_60654(this.method_19772());
    }

    /** The value's type byte then its payload; null is a single 0 byte. */
    public class_2540 method_10794(@Nullable class_2520 nbt)
    {
        try(ByteBufOutputStream out = new ByteBufOutputStream(this))
        {
            if(nbt == null)
            {
                out.writeByte(0);
            }
            else
            {
                out.writeByte(nbt.method_10711());
                nbt.write(out);
            }
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** A compound written by method_10794, or null for the empty marker. */
    @Nullable
    public class_2487 method_10798()
    {
        try(ByteBufInputStream in = new ByteBufInputStream(this))
        {
            byte type = in.readByte();
            if(type == 0)
            {
                return null;
            }
            if(type != 10)
            {
                throw new IllegalArgumentException("Expected an NBT compound but got type " + type);
            }
            // Only nesting depth is limited here; the game also caps the bytes read, at about 2
            // MiB.
            return (class_2487)class_2520.read(type, in, 0);
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
