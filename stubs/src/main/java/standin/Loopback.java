// Part of the game stand-in, not the game: the connection between the integrated server and the client.
package standin;

import java.util.ArrayDeque;
import java.util.Deque;

/** Two queues of work, each run on its receiving side when the game flushes. */
public final class Loopback
{
    private static final Deque<Runnable> TO_CLIENT = new ArrayDeque<>();
    private static final Deque<Runnable> TO_SERVER = new ArrayDeque<>();

    private Loopback()
    {
    }

    public static synchronized void toClient(Runnable task)
    {
        TO_CLIENT.add(task);
    }

    public static synchronized void toServer(Runnable task)
    {
        TO_SERVER.add(task);
    }

    /** Runs what each side was sent, until both queues are empty. */
    public static void flush()
    {
        while(true)
        {
            Runnable task;
            synchronized(Loopback.class)
            {
                task = TO_SERVER.isEmpty() ? TO_CLIENT.poll() : TO_SERVER.poll();
            }
            if(task == null)
            {
                return;
            }
            task.run();
        }
    }

    public static synchronized void clear()
    {
        TO_CLIENT.clear();
        TO_SERVER.clear();
    }
}
