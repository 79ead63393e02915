// Stand-in for Fabric API's ExtendedScreenHandlerType, not Fabric API.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** A menu type whose open packet carries extra data, written and read by the given codec. */
public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T>
{
    private final ExtendedFactory<T, D> factory;
    private final class_9139<? super class_9129, D> packetCodec;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_9129, D> packetCodec)
    {
        super((syncId, inventory) -> {
            throw new UnsupportedOperationException("Use ExtendedScreenHandlerType.createOnClient with the opening data");
        });
        this.factory = factory;
        this.packetCodec = packetCodec;
    }

    public class_9139<? super class_9129, D> getPacketCodec()
    {
        return this.packetCodec;
    }

    @Override
    public T createOnClient(int syncId, class_1661 playerInventory, class_9129 extraData)
    {
        return this.factory.create(syncId, playerInventory, this.packetCodec.decode(extraData));
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends class_1703, D>
    {
        T create(int syncId, class_1661 inventory, D data);
    }
}
