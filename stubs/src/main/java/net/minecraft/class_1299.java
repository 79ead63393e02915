// Stand-in for the game's EntityType (class_1299), not the game.
package net.minecraft;

public final class class_1299<T extends class_1297>
{
    private final class_4049<T> factory;

    public class_1299(class_4049<T> factory)
    {
        this.factory = factory;
    }

    /**
     * Never null in this stub; the game returns null for a type that is disabled in the world.
     */
    public T method_5883(class_1937 world)
    {
        return this.factory.create(this, world);
    }

    @Override
    public String toString()
    {
        return String.valueOf(class_7923.field_41177.method_10221(this));
    }

    /** The game's EntityType.EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297>
    {
        T create(class_1299<T> type, class_1937 world);
    }
}
