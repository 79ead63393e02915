// Stand-in for the game's ClientWorld (class_638), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import standin.Game;
import standin.Log;

/** The client's copy of the world, kept in step by what the server sends. */
public class class_638 extends class_1937
{
    final List<class_1657> players = new ArrayList<>();
    /** The sounds the server had this client play, as "id (category)", until stopped. */
    private final List<String> playing = new ArrayList<>();

    public class_638()
    {
        super(true);
    }

    @Override
    public List<class_1657> method_18456()
    {
        return this.players;
    }

    @Override
    public class_5455 method_30349()
    {
        return Game.registries();
    }

    /** Logs the particle and hands it to the client's particle manager. */
    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        super.method_8406(particle, x, y, z, velocityX, velocityY, velocityZ);
        class_310.method_1551().field_1713.method_3056(particle, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** The world's tick, then the particles'. */
    @Override
    public void tick()
    {
        super.tick();
        class_310.method_1551().field_1713.tick();
    }

    /** The client's handling of a block update: set with flags 19, as the game does. */
    public void receiveBlock(class_2338 pos, class_2680 state)
    {
        this.method_8652(pos, state, 19);
    }

    /** A sound the server sent: it plays on until a stop-sound packet stops it. */
    public void receiveSound(class_3414 sound, class_3419 category)
    {
        this.playing.add(sound.method_14833() + " (" + category.method_14840() + ")");
    }

    /** The client's handling of the packets the server player's connection sends. */
    public void receivePacket(class_2596<?> packet)
    {
        if(packet instanceof class_2622 update)
        {
            this.receiveBlockEntity(update);
        }
        else if(packet instanceof class_2770 stop)
        {
            String id = stop.method_11904() == null ? "" : stop.method_11904() + " ";
            String category = stop.method_11903() == null ? "" : "(" + stop.method_11903().method_14840() + ")";
            List<String> stopped = new ArrayList<>(this.playing.stream().filter(sound -> sound.startsWith(id) && sound.endsWith(category)).toList());
            this.playing.removeAll(stopped);
            Log.event("client", "stop sounds " + (id + category).trim() + ": stopped " + stopped);
        }
    }

    /** The client's handling of a block entity's update packet: the entity reads what was sent. */
    public void receiveBlockEntity(class_2622 packet)
    {
        class_2586 blockEntity = this.method_8321(packet.method_11293());
        if(blockEntity != null)
        {
            blockEntity.method_58690(packet.method_11290(), this.method_30349());
        }
    }
}
