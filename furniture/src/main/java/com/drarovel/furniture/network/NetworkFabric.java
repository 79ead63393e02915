/*
 * Registers the mod's five custom payload types with Fabric networking and routes received
 * payloads to PacketHandlers. register() declares two server-to-client and three client-to-server
 * types, each pairing its TYPE id with its STREAM_CODEC, and installs the server receivers.
 * registerClient() installs receivers for the two clientbound types. Every receiver defers its
 * handler through execute, so handlers run on the server or client main thread instead of the
 * networking thread.
 */
package com.drarovel.furniture.network;

import com.drarovel.furniture.network.protocol.common.ClientboundDishwasherSync;
import com.drarovel.furniture.network.protocol.common.ClientboundWashingMachineSync;
import com.drarovel.furniture.network.protocol.common.ServerboundBinEmpty;
import com.drarovel.furniture.network.protocol.common.ServerboundTVChannelSync;
import com.drarovel.furniture.network.protocol.common.ServerboundTVURLSync;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class NetworkFabric {
    public static void register() {
        PayloadTypeRegistry.playS2C().register(ClientboundDishwasherSync.TYPE, ClientboundDishwasherSync.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(ClientboundWashingMachineSync.TYPE, ClientboundWashingMachineSync.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ServerboundBinEmpty.TYPE, ServerboundBinEmpty.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ServerboundTVChannelSync.TYPE, ServerboundTVChannelSync.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ServerboundTVURLSync.TYPE, ServerboundTVURLSync.STREAM_CODEC);

        // context.player() is the player who sent the payload and is captured along with the
        // payload, so each handler knows whose request it is serving once execute runs it on the
        // server thread.
        ServerPlayNetworking.registerGlobalReceiver(ServerboundBinEmpty.TYPE, (payload, context) -> context.server().execute(() -> PacketHandlers.handleBinEmpty(payload, context.player())));
        ServerPlayNetworking.registerGlobalReceiver(ServerboundTVChannelSync.TYPE, (payload, context) -> context.server().execute(() -> PacketHandlers.handleTVChannelSync(payload, context.player())));
        ServerPlayNetworking.registerGlobalReceiver(ServerboundTVURLSync.TYPE, (payload, context) -> context.server().execute(() -> PacketHandlers.handleTVURLSync(payload, context.player())));
    }
    public static void registerClient() {
        // Clientbound handlers take only the payload, since the records carry their target
        // position themselves; execute queues them on the client thread.
        ClientPlayNetworking.registerGlobalReceiver(ClientboundDishwasherSync.TYPE, (payload, context) -> context.client().execute(() -> PacketHandlers.handleDishwasherSync(payload)));
        ClientPlayNetworking.registerGlobalReceiver(ClientboundWashingMachineSync.TYPE, (payload, context) -> context.client().execute(() -> PacketHandlers.handleWashingMachineSync(payload)));

    }
}
