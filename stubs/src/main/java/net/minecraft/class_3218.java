// Stand-in for the game's ServerWorld (class_3218), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.Game;
import standin.Log;
import standin.Loopback;

/** The integrated server's world; the block changes it marks go to the client world when flushed. */
public class class_3218 extends class_1937
{
    private final List<class_3222> players = new ArrayList<>();
    private final Set<class_2338> changed = new LinkedHashSet<>();

    public class_3218()
    {
        super(false);
    }

    @Override
    public List<class_3222> method_18456()
    {
        return this.players;
    }

    @Override
    public class_5455 method_30349()
    {
        return Game.registries();
    }

    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags)
    {
        if(this.changed.add(pos.method_10062()) && this.changed.size() == 1)
        {
            Loopback.toClient(this::sendChanges);
        }
    }

    /** Played here, and sent to the client unless it is the one player the sound leaves out. */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch)
    {
        super.method_43128(except, x, y, z, sound, category, volume, pitch);
        if(except != Game.player())
        {
            Loopback.toClient(() -> Game.client().receiveSound(sound, category));
        }
    }

    /** The game's spawnParticles: sent to the clients, which show count particles around the point. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed)
    {
        Loopback.toClient(() -> Log.event("client", String.format("%d particles %s at %.2f %.2f %.2f", count, particle, x, y, z)));
        return 1;
    }

    /** Sends each marked block's state, and its block entity's update packet when it has one. */
    private void sendChanges()
    {
        List<class_2338> positions = List.copyOf(this.changed);
        this.changed.clear();
        for(class_2338 pos : positions)
        {
            class_2680 state = this.method_8320(pos);
            Game.client().receiveBlock(pos, state);
            class_2586 blockEntity = this.method_8321(pos);
            if(blockEntity != null && blockEntity.method_38235() instanceof class_2622 packet)
            {
                Game.client().receiveBlockEntity(packet);
            }
        }
    }
}
