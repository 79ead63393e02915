// Stand-in for the game's ClientPlayerEntity (class_746), not the game.
package net.minecraft;

import standin.Game;
import standin.Loopback;

public class class_746 extends class_1657
{
    public class_746(class_638 world)
    {
        super(world);
        world.players.add(this);
    }

    /** Tells the server the menu closed, then closes it and the screen here. */
    @Override
    public void method_7346()
    {
        if(this.field_7512 != null)
        {
            int syncId = this.field_7512.field_7763;
            Loopback.toServer(() -> Game.player().receiveClose(syncId));
        }
        this.closeScreen();
    }

    /** The game's closeScreen: closes the menu and the screen without telling the server. */
    public void closeScreen()
    {
        super.method_7346();
        class_310.method_1551().method_1507(null);
    }
}
