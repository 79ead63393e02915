// Stand-in for Fabric API's PayloadTypeRegistry, not Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The codec of each payload id, one registry for each direction of play. */
public final class PayloadTypeRegistry<B extends class_9129>
{
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("serverbound");
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("clientbound");

    private final String direction;
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String direction)
    {
        this.direction = direction;
    }

    public static PayloadTypeRegistry<class_9129> playC2S()
    {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C()
    {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec)
    {
        if(this.codecs.putIfAbsent(id, codec) != null)
        {
            throw new IllegalArgumentException("Payload " + id + " is already registered " + this.direction);
        }
    }

    /** The codec registered for the id; a payload of an unregistered type can't be sent. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super B, T> codec(class_8710.class_9154<T> id)
    {
        class_9139<? super B, T> codec = (class_9139<? super B, T>) this.codecs.get(id);
        if(codec == null)
        {
            throw new IllegalArgumentException("Payload " + id + " is not registered " + this.direction);
        }
        return codec;
    }
}
