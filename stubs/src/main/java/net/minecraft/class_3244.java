// Stand-in for the game's ServerPlayNetworkHandler (class_3244), not the game.
package net.minecraft;

import standin.Game;
import standin.Loopback;

/** A server player's connection; what it sends reaches the client world when the loopback is flushed. */
public class class_3244
{
    public void method_14364(class_2596<?> packet)
    {
        Loopback.toClient(() -> Game.client().receivePacket(packet));
    }
}
