// Stand-in for the game's RegistryByteBuf (class_9129), not the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** A PacketByteBuf that also carries the registries its codecs look values up in. */
public class class_9129 extends class_2540
{
    private final class_5455 registryManager;

    public class_9129(ByteBuf parent, class_5455 registryManager)
    {
        super(parent);
        this.registryManager = registryManager;
    }

    public class_5455 method_56349()
    {
        return this.registryManager;
    }
}
