package com.drarovel.furniture.platform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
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
}
