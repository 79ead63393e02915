// Stand-in for the game's NativeImage (class_1011), not the game.
package net.minecraft;

/** An RGBA image; colours are packed ABGR (alpha in the top byte, red in the lowest), as the game packs them. */
public class class_1011 implements AutoCloseable
{
    private final int width;
    private final int height;
    private int[] pixels;

    public class_1011(int width, int height, boolean useStb)
    {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int method_4307()
    {
        return this.width;
    }

    public int method_4323()
    {
        return this.height;
    }

    public int method_4315(int x, int y)
    {
        return this.pixels[y * this.width + x];
    }

    public void method_4305(int x, int y, int color)
    {
        this.pixels[y * this.width + x] = color;
    }

    @Override
    public void close()
    {
        this.pixels = new int[0];
    }
}
