// Part of the game stand-in, not the game: single player's integrated server and client in one JVM.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9062;
import net.minecraft.class_9796;
import net.minecraft.server.MinecraftServer;

/**
 * Boots the mod (main, then client entrypoints), holds the server and client worlds and their
 * players, and plays the player's actions on both sides as the game does: the client predicts,
 * the server decides, and what the server changed reaches the client through the loopback.
 */
public final class Game
{
    private static final class_5455 REGISTRIES = new class_5455();
    private static final MinecraftServer MINECRAFT_SERVER = new MinecraftServer();
    private static boolean booted;
    private static class_3218 server;
    private static class_638 client;
    private static class_3222 player;
    private static class_746 clientPlayer;

    private Game()
    {
    }

    /** Starts the mod once, then gives a fresh pair of worlds. */
    public static synchronized void boot()
    {
        if(!booted)
        {
            bootstrap();
            Loader.runEntrypoints("main");
            Loader.runEntrypoints("client");
            booted = true;
        }
        newWorld();
    }

    /** The game's Bootstrap: its own registries are filled before any mod loads. */
    private static void bootstrap()
    {
        for(Class<?> type : new Class<?>[]{class_2246.class, class_1802.class, class_3612.class, class_3417.class, class_2398.class, class_1657.class, class_1542.class})
        {
            try
            {
                Class.forName(type.getName(), true, Game.class.getClassLoader());
            }
            catch(ClassNotFoundException e)
            {
                throw new IllegalStateException(e);
            }
        }
        REGISTRIES.add(class_7924.field_41270, class_7923.field_41173);
        REGISTRIES.add(class_7924.field_52176, class_9796.registry());
    }

    /** Fresh server and client worlds with a survival player standing at 0.5 0 0.5 facing south. */
    public static synchronized void newWorld()
    {
        Loopback.clear();
        server = new class_3218();
        client = new class_638();
        player = new class_3222(server);
        clientPlayer = new class_746(client);
        server.method_8649(player);
        client.method_8649(clientPlayer);
        class_310 minecraft = class_310.method_1551();
        minecraft.field_1724 = clientPlayer;
        minecraft.field_1687 = client;
        minecraft.field_1755 = null;
        minecraft.field_1713.setWorld(client);
        teleport(0.5, 0, 0.5, 0);
        Log.drain();
    }

    /**
     * Saves the server world's blocks and block entities (each through its NBT) and loads them
     * into fresh worlds, as quitting and reopening the world does; the client then receives every
     * block and its block entity's data. The player keeps the inventory, place and game mode.
     */
    public static void saveAndLoad()
    {
        if(player.field_7512 != null)
        {
            player.method_7346();
            flush();
        }
        Map<class_2338, class_2680> states = new LinkedHashMap<>(server.states());
        Map<class_2338, class_2487> saved = new LinkedHashMap<>();
        server.blockEntities().forEach((pos, blockEntity) -> saved.put(pos, blockEntity.method_38244(REGISTRIES)));
        List<class_1799> inventory = new ArrayList<>(player.method_31548().field_7547);
        int selected = player.method_31548().field_7545;
        class_1799 offHand = player.method_31548().field_7544.get(0);
        class_243 at = player.method_19538();
        float yaw = player.method_36454();
        boolean creative = player.method_7337();
        newWorld();
        states.forEach((pos, state) -> server.loadBlock(pos, state, saved.get(pos)));
        states.forEach((pos, state) -> {
            client.receiveBlock(pos, state);
            class_2586 blockEntity = server.method_8321(pos);
            if(blockEntity != null && client.method_8321(pos) != null)
            {
                client.method_8321(pos).method_58690(blockEntity.method_16887(REGISTRIES), REGISTRIES);
            }
        });
        for(int i = 0; i < inventory.size(); i++)
        {
            player.method_31548().field_7547.set(i, inventory.get(i));
        }
        player.method_31548().field_7545 = selected;
        player.method_31548().field_7544.set(0, offHand);
        setCreative(creative);
        teleport(at.field_1352, at.field_1351, at.field_1350, yaw);
        flush();
    }

    public static class_5455 registries()
    {
        return REGISTRIES;
    }

    public static MinecraftServer minecraftServer()
    {
        return MINECRAFT_SERVER;
    }

    public static class_3218 server()
    {
        return server;
    }

    public static class_638 client()
    {
        return client;
    }

    public static class_3222 player()
    {
        return player;
    }

    public static class_746 clientPlayer()
    {
        return clientPlayer;
    }

    public static void teleport(double x, double y, double z, float yaw)
    {
        for(class_1657 p : new class_1657[]{player, clientPlayer})
        {
            p.method_5848();
            p.method_5808(x, y, z, yaw, 0);
        }
    }

    public static void setCreative(boolean creative)
    {
        player.method_31549().field_7477 = creative;
        clientPlayer.method_31549().field_7477 = creative;
    }

    public static void setSneaking(boolean sneaking)
    {
        player.method_5660(sneaking);
        clientPlayer.method_5660(sneaking);
    }

    public static void setSprinting(boolean sprinting)
    {
        player.method_5728(sprinting);
        clientPlayer.method_5728(sprinting);
    }

    public static void setHeld(class_1799 stack)
    {
        player.method_6122(class_1268.field_5808, stack);
        flush();
    }

    /** Server and client each run the given ticks, the client after what the server sent. */
    public static void tick(int ticks)
    {
        for(int i = 0; i < ticks; i++)
        {
            server.tick();
            if(player.field_7512 != null && !player.field_7512.method_7597(player))
            {
                player.method_7346();
            }
            flush();
            client.tick();
            flush();
        }
    }

    /** Delivers what each side sent, then copies the server player's inventory to the client's, as slot updates do. */
    public static void flush()
    {
        Loopback.flush();
        if(player.field_7512 != null)
        {
            player.field_7512.method_7623();
            Loopback.flush();
        }
        for(int i = 0; i < player.method_31548().field_7547.size(); i++)
        {
            clientPlayer.method_31548().field_7547.set(i, player.method_31548().field_7547.get(i).method_7972());
        }
        clientPlayer.method_31548().field_7544.set(0, player.method_31548().field_7544.get(0).method_7972());
        clientPlayer.method_31548().field_7545 = player.method_31548().field_7545;
    }

    /** A right-click on a block face at the given hit position, predicted on the client, then done on the server. */
    public static class_1269 use(class_2338 pos, class_2350 face, class_243 hitPos)
    {
        class_3965 hit = new class_3965(hitPos, face, pos, false);
        interact(client, clientPlayer, hit);
        class_1269 result = interact(server, player, hit);
        flush();
        return result;
    }

    /** The game's interactBlock, then the item's own use when the block passed. */
    static class_1269 interact(class_1937 world, class_1657 who, class_3965 hit)
    {
        class_1268 hand = class_1268.field_5808;
        class_1799 stack = who.method_5998(hand);
        class_2680 state = world.method_8320(hit.method_17777());
        boolean skipBlock = who.method_5715() && !(who.method_6047().method_7960() && who.method_6079().method_7960());
        if(!skipBlock)
        {
            class_9062 itemResult = state.method_55780(stack, world, who, hand, hit);
            if(itemResult.toActionResult().method_23665())
            {
                return itemResult.toActionResult();
            }
            if(itemResult == class_9062.field_47731)
            {
                class_1269 result = state.method_55781(world, who, hit);
                if(result.method_23665())
                {
                    return result;
                }
            }
        }
        if(!stack.method_7960())
        {
            int count = stack.method_7947();
            class_1269 result = stack.method_7909().method_7884(new class_1838(who, hand, hit));
            if(who.method_7337())
            {
                stack.method_7939(count);
            }
            if(result != class_1269.field_5811)
            {
                return result;
            }
            var used = stack.method_7909().method_7836(world, who, hand);
            if(used.value() != stack)
            {
                who.method_6122(hand, used.value());
            }
            return used.result();
        }
        return class_1269.field_5811;
    }

    /** A survival or creative player breaking a block on the server: onBreak, removal, then drops in survival. */
    public static boolean breakBlock(class_2338 pos)
    {
        class_2680 state = server.method_8320(pos);
        if(state.method_26215())
        {
            return false;
        }
        class_2680 broken = state.method_26204().method_9576(server, pos, state, player);
        boolean removed = server.method_8650(pos, false);
        if(removed && !player.method_7337())
        {
            for(class_1799 drop : broken.getDrops())
            {
                server.method_8649(new class_1542(server, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop));
            }
        }
        flush();
        return removed;
    }
}
