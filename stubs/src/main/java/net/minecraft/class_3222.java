// Stand-in for the game's ServerPlayerEntity (class_3222), not the game.
package net.minecraft;

import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import standin.Game;
import standin.Loopback;

public class class_3222 extends class_1657
{
    public final class_3244 field_13987 = new class_3244();
    private int screenHandlerSyncId;

    public class_3222(class_3218 world)
    {
        super(world);
        world.method_18456().add(this);
    }

    public class_3218 method_51469()
    {
        return (class_3218) this.field_6002;
    }

    /**
     * Closes the open menu, makes the factory's menu under the next sync id and sends the client
     * its type, sync id, title and (for Fabric's extended factories) the opening data as bytes.
     */
    @Override
    public OptionalInt method_17355(@Nullable class_3908 factory)
    {
        if(factory == null)
        {
            return OptionalInt.empty();
        }
        if(this.field_7512 != null)
        {
            this.method_7346();
        }
        this.screenHandlerSyncId = this.screenHandlerSyncId % 100 + 1;
        class_1703 menu = factory.createMenu(this.screenHandlerSyncId, this.method_31548(), this);
        if(menu == null)
        {
            return OptionalInt.empty();
        }
        class_3917<?> type = menu.method_17358();
        class_9129 extra = new class_9129(Unpooled.buffer(), Game.registries());
        if(factory instanceof ExtendedScreenHandlerFactory<?> extended)
        {
            this.writeOpeningData(type, extended, extra);
        }
        byte[] bytes = ByteBufUtil.getBytes(extra);
        int syncId = menu.field_7763;
        class_2561 title = factory.method_5476();
        if(this.connected())
        {
            Loopback.toClient(() -> class_3929.open(type, class_310.method_1551(), syncId, title, new class_9129(Unpooled.wrappedBuffer(bytes), Game.registries())));
            menu.viewer = this;
        }
        this.field_7512 = menu;
        return OptionalInt.of(syncId);
    }

    @SuppressWarnings("unchecked")
    private <D> void writeOpeningData(class_3917<?> type, ExtendedScreenHandlerFactory<D> factory, class_9129 extra)
    {
        if(!(type instanceof ExtendedScreenHandlerType<?, ?> extendedType))
        {
            throw new IllegalArgumentException("Opening data needs an ExtendedScreenHandlerType, not " + type);
        }
        ((class_9139<? super class_9129, D>) extendedType.getPacketCodec()).encode(extra, factory.getScreenOpeningData(this));
    }

    /** Tells the client to close its screen, then closes the menu here. */
    @Override
    public void method_7346()
    {
        if(this.connected())
        {
            Loopback.toClient(() -> Game.clientPlayer().closeScreen());
        }
        this.method_14247();
    }

    /** The game's onHandledScreenClosed: the open menu closes for this player. */
    public void method_14247()
    {
        if(this.field_7512 != null)
        {
            this.field_7512.method_7595(this);
        }
        super.method_7346();
    }

    /** Stand-in: whether this is the player the client plays; other server players have no client. */
    private boolean connected()
    {
        return this == Game.player();
    }

    /** Stand-in: the client's close-screen packet for that sync id. */
    public void receiveClose(int syncId)
    {
        if(this.field_7512 != null && this.field_7512.field_7763 == syncId)
        {
            this.method_14247();
        }
    }
}
