// Stand-in for the game's MathHelper (class_3532), not the game.
package net.minecraft;

public class class_3532
{
    private class_3532()
    {
    }

    public static int method_15357(double value)
    {
        return (int)Math.floor(value);
    }

    public static int method_15384(double value)
    {
        return (int)Math.ceil(value);
    }

    public static int method_15340(int value, int min, int max)
    {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15363(float value, float min, float max)
    {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15350(double value, double min, double max)
    {
        return value < min ? min : Math.min(value, max);
    }
}
