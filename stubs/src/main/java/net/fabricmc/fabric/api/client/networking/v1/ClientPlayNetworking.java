// Stand-in for Fabric API's ClientPlayNetworking, not Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

import standin.Game;
import standin.Log;
import standin.Loopback;
import standin.Payloads;

/** The client's payload receivers, and sending payloads to the server. */
public final class ClientPlayNetworking
{
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking()
    {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler)
    {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends the payload's bytes to the server, which reads them with the same codec as the player's. */
    public static void send(class_8710 payload)
    {
        byte[] bytes = Payloads.encode(PayloadTypeRegistry.playC2S(), payload);
        Loopback.toServer(() -> ServerPlayNetworking.receive(Game.player(), payload.method_56479(), bytes));
    }

    /** The client's side of a payload the server sent: decoded, then handed to its receiver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_8710.class_9154<?> type, byte[] bytes)
    {
        PlayPayloadHandler handler = RECEIVERS.get(type);
        if(handler == null)
        {
            Log.event("client", "payload " + type + " dropped: no receiver registered");
            return;
        }
        class_8710 payload = Payloads.decode(PayloadTypeRegistry.playS2C(), (class_8710.class_9154) type, bytes);
        Log.event("client", "payload " + type + " received: " + payload);
        handler.receive(payload, () -> class_310.method_1551());
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710>
    {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context
    {
        class_310 client();
    }
}
