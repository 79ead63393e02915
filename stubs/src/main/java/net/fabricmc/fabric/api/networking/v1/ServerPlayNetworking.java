// Stand-in for Fabric API's ServerPlayNetworking, not Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import standin.Game;
import standin.Log;
import standin.Loopback;
import standin.Payloads;

/** The server's payload receivers, and sending payloads to a player's client. */
public final class ServerPlayNetworking
{
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking()
    {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler)
    {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends the payload's bytes to the player's client, which reads them with the same codec. */
    public static void send(class_3222 player, class_8710 payload)
    {
        byte[] bytes = Payloads.encode(PayloadTypeRegistry.playS2C(), payload);
        Loopback.toClient(() -> ClientPlayNetworking.receive(payload.method_56479(), bytes));
    }

    /** The server's side of a payload the player's client sent: decoded, then handed to its receiver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_3222 player, class_8710.class_9154<?> type, byte[] bytes)
    {
        PlayPayloadHandler handler = RECEIVERS.get(type);
        if(handler == null)
        {
            Log.event("server", "payload " + type + " dropped: no receiver registered");
            return;
        }
        class_8710 payload = Payloads.decode(PayloadTypeRegistry.playC2S(), (class_8710.class_9154) type, bytes);
        Log.event("server", "payload " + type + " received: " + payload);
        handler.receive(payload, new Context()
        {
            @Override
            public MinecraftServer server()
            {
                return Game.minecraftServer();
            }

            @Override
            public class_3222 player()
            {
                return player;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710>
    {
        void receive(T payload, Context context);
    }

    public interface Context
    {
        MinecraftServer server();

        class_3222 player();
    }
}
