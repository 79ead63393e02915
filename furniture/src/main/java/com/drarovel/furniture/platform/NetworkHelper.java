package com.drarovel.furniture.platform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2586;
import net.minecraft.class_8710;

/**
 * The mod's packets, sent with Fabric's networking.
 */
public class NetworkHelper
{
    public void sendToServer(class_8710 payload)
    {
        ClientPlayNetworking.send(payload);
    }

    /**
     * Sends the payload to every player whose client tracks the block entity.
     */
    public void sendToPlayersTracking(class_2586 blockEntity, class_8710 payload)
    {
        PlayerLookup.tracking(blockEntity).forEach(player -> ServerPlayNetworking.send(player, payload));
    }
}
