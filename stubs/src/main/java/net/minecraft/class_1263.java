// Stand-in for the game's Inventory (class_1263), not the game.
package net.minecraft;

/** Numbered item slots that menus and block entities read and write. */
public interface class_1263
{
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    /** Takes up to amount from the slot. */
    class_1799 method_5434(int slot, int amount);

    /** Takes the whole slot. */
    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    /** The most of one item a slot holds, before the item's own limit. */
    default int method_5444()
    {
        return 99;
    }

    void method_5431();

    boolean method_5443(class_1657 player);

    /** A player's menu on this inventory opened (both sides). */
    default void method_5435(class_1657 player)
    {
    }

    /** A player's menu on this inventory closed (both sides). */
    default void method_5432(class_1657 player)
    {
    }

    default boolean method_5437(int slot, class_1799 stack)
    {
        return true;
    }

    void method_5448();

    /** The game's canPlayerUse(blockEntity, player): the block entity is still in its world and the player within 8 blocks of it. */
    static boolean method_49105(class_2586 blockEntity, class_1657 player)
    {
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        if(world == null || world.method_8321(pos) != blockEntity)
        {
            return false;
        }
        class_243 at = player.method_19538();
        double dx = at.field_1352 - (pos.method_10263() + 0.5), dy = at.field_1351 - (pos.method_10264() + 0.5), dz = at.field_1350 - (pos.method_10260() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
