// Stand-in for the game's MinecraftServer, not the game.
package net.minecraft.server;

import java.util.concurrent.Executor;

import standin.Loopback;

/** The integrated server; work handed to execute runs on the server's side of the loopback. */
public class MinecraftServer implements Executor
{
    @Override
    public void execute(Runnable task)
    {
        Loopback.toServer(task);
    }
}
