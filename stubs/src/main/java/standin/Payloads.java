// Part of the game stand-in, not the game: a payload written to bytes with its codec and read back.
package standin;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class Payloads
{
    private Payloads()
    {
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> byte[] encode(PayloadTypeRegistry<class_9129> registry, T payload)
    {
        class_9129 buf = new class_9129(Unpooled.buffer(), Game.registries());
        registry.codec((class_8710.class_9154<T>) payload.method_56479()).encode(buf, payload);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    /** Reads a payload back; every byte must be read, as the game checks. */
    public static <T extends class_8710> T decode(PayloadTypeRegistry<class_9129> registry, class_8710.class_9154<T> type, byte[] bytes)
    {
        class_9129 buf = new class_9129(Unpooled.wrappedBuffer(bytes), Game.registries());
        T payload = registry.codec(type).decode(buf);
        if(buf.isReadable())
        {
            throw new IllegalStateException("Payload " + type + " left " + buf.readableBytes() + " bytes unread");
        }
        return payload;
    }
}
