package com.drarovel.furniture;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;

import standin.Game;

/**
 * A fresh game for each test, booted through the mod's own entrypoints, and the player's actions.
 */
public final class TestWorld
{
    private TestWorld()
    {
    }

    /** New server and client worlds with a stone floor under -4..4, 0, -4..4. */
    public static void fresh()
    {
        Game.boot();
        for(int x = -4; x <= 4; x++)
        {
            for(int z = -4; z <= 4; z++)
            {
                Game.server().method_8652(new class_2338(x, 0, z), class_2246.field_10340.method_9564(), 2);
            }
        }
        Game.flush();
    }

    /** Places the item's block on top of the floor at x, z with the player facing the given way. */
    public static class_1269 place(class_1935 item, int x, int y, int z, class_2350 facing)
    {
        Game.teleport(x + 0.5, y, z - 3.5, facing.method_10144());
        Game.setHeld(new class_1799(item));
        Game.setSneaking(true);
        try
        {
            return Game.use(new class_2338(x, y - 1, z), class_2350.field_11036, new class_243(x + 0.5, y, z + 0.5));
        }
        finally
        {
            Game.setSneaking(false);
        }
    }

    /** An empty-handed right-click on the top of the block. */
    public static class_1269 use(class_2338 pos)
    {
        Game.setHeld(class_1799.field_8037);
        return Game.use(pos, class_2350.field_11036, new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5));
    }

    public static class_2680 server(int x, int y, int z)
    {
        return Game.server().method_8320(new class_2338(x, y, z));
    }

    /** Whether the outline of the server's block at x, y, z holds the block-local point. */
    public static boolean solidAt(int x, int y, int z, double px, double py, double pz)
    {
        return server(x, y, z).method_26218(Game.server(), new class_2338(x, y, z)).method_1090().stream().anyMatch(box -> box.method_1008(px, py, pz));
    }

    public static class_2680 client(int x, int y, int z)
    {
        return Game.client().method_8320(new class_2338(x, y, z));
    }
}
