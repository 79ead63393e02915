// Stand-in for the game's WorldBorder (class_2784), not the game.
package net.minecraft;

public class class_2784
{
    private final double radius = 2.9999984E7;

    public boolean method_11952(class_2338 pos)
    {
        return Math.abs(pos.method_10263() + 0.5) < this.radius && Math.abs(pos.method_10260() + 0.5) < this.radius;
    }
}
