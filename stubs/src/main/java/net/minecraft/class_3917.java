// Stand-in for the game's ScreenHandlerType (class_3917), not the game.
package net.minecraft;

/** A kind of menu, registered by id; the client builds its copy of a menu through it. */
public class class_3917<T extends class_1703>
{
    private final class_3918<T> factory;

    /** The game's constructor also takes the feature set; the stand-in has none. */
    protected class_3917(class_3918<T> factory)
    {
        this.factory = factory;
    }

    /** Stand-in: the client's menu for a screen the server opened, read from the open packet's extra data. */
    public T createOnClient(int syncId, class_1661 playerInventory, class_9129 extraData)
    {
        return this.factory.create(syncId, playerInventory);
    }

    @Override
    public String toString()
    {
        return String.valueOf(class_7923.field_41187.method_10221(this));
    }

    /** The game's ScreenHandlerType.Factory. */
    @FunctionalInterface
    public interface class_3918<T extends class_1703>
    {
        T create(int syncId, class_1661 playerInventory);
    }
}
