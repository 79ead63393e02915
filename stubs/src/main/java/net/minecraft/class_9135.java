// Stand-in for the game's PacketCodecs (class_9135), not the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** Codecs for plain values. */
public interface class_9135
{
    /** BOOL: one byte, 1 or 0. */
    class_9139<ByteBuf, Boolean> field_48547 = new class_9139<>()
    {
        @Override
        public Boolean decode(ByteBuf buf)
        {
            return buf.readBoolean();
        }

        @Override
        public void encode(ByteBuf buf, Boolean value)
        {
            buf.writeBoolean(value);
        }
    };

    /** INTEGER: four bytes. */
    class_9139<ByteBuf, Integer> field_49675 = new class_9139<>()
    {
        @Override
        public Integer decode(ByteBuf buf)
        {
            return buf.readInt();
        }

        @Override
        public void encode(ByteBuf buf, Integer value)
        {
            buf.writeInt(value);
        }
    };

    /** VAR_INT: 1 to 5 bytes, 7 bits each, low bits first. */
    class_9139<ByteBuf, Integer> field_48550 = new class_9139<>()
    {
        @Override
        public Integer decode(ByteBuf buf)
        {
            return class_2540.readVarInt(buf);
        }

        @Override
        public void encode(ByteBuf buf, Integer value)
        {
            class_2540.writeVarInt(buf, value);
        }
    };

    /** FLOAT */
    class_9139<ByteBuf, Float> field_48552 = new class_9139<>()
    {
        @Override
        public Float decode(ByteBuf buf)
        {
            return buf.readFloat();
        }

        @Override
        public void encode(ByteBuf buf, Float value)
        {
            buf.writeFloat(value);
        }
    };

    /** DOUBLE */
    class_9139<ByteBuf, Double> field_48553 = new class_9139<>()
    {
        @Override
        public Double decode(ByteBuf buf)
        {
            return buf.readDouble();
        }

        @Override
        public void encode(ByteBuf buf, Double value)
        {
            buf.writeDouble(value);
        }
    };

    /** STRING: the UTF-8 byte count as a var int, then the bytes; at most 32767 characters. */
    class_9139<ByteBuf, String> field_48554 = new class_9139<>()
    {
        @Override
        public String decode(ByteBuf buf)
        {
            return class_2540.readString(buf, class_2540.MAX_STRING_LENGTH);
        }

        @Override
        public void encode(ByteBuf buf, String value)
        {
            class_2540.writeString(buf, value, class_2540.MAX_STRING_LENGTH);
        }
    };

    /**
     * A value of the registry named by key, sent as its id. The registry is the one the buffer's
     * registry manager has under that key, on each side.
     */
    static <T> class_9139<class_9129, T> method_56365(class_5321<? extends class_2378<T>> key)
    {
        return new class_9139<>()
        {
            @Override
            public T decode(class_9129 buf)
            {
                class_2960 id = class_2960.method_60654(class_2540.readString(buf, class_2540.MAX_STRING_LENGTH));
                T value = registry(buf).method_10223(id);
                if(value == null)
                {
                    throw new IllegalArgumentException("Unknown id " + id + " in registry " + key);
                }
                return value;
            }

            @Override
            public void encode(class_9129 buf, T value)
            {
                class_2960 id = registry(buf).method_10221(value);
                if(id == null)
                {
                    throw new IllegalArgumentException("Value " + value + " is not in registry " + key);
                }
                class_2540.writeString(buf, id.toString(), class_2540.MAX_STRING_LENGTH);
            }

            private class_2378<T> registry(class_9129 buf)
            {
                return buf.method_56349().method_33310(key).orElseThrow(() -> new IllegalStateException("No registry " + key));
            }
        };
    }
}
