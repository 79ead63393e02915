// Stand-in for Fabric API's ClientPlayNetworking, not Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_8710;

import standin.Log;
import standin.Loopback;

/** Sends the client's payloads to the server; the stand-in registers no receivers yet, so the server drops them. */
public final class ClientPlayNetworking
{
    private ClientPlayNetworking()
    {
    }

    public static void send(class_8710 payload)
    {
        Loopback.toServer(() -> Log.event("server", "payload " + payload.method_56479() + " dropped: no receiver registered"));
    }
}
