// Stand-in for the game's DrawContext (class_332), not the game.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Records what a screen draws, in screen coordinates (the current translation added). */
public class class_332
{
    /** Stand-in: one thing drawn; what is the texture, text, item or widget label. */
    public record Drawn(String kind, String what, int x, int y, int width, int height, String detail)
    {
        @Override
        public String toString()
        {
            return kind + " \"" + what + "\" at " + x + "," + y + " size " + width + "x" + height + (detail.isEmpty() ? "" : " " + detail);
        }
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final Deque<int[]> offsets = new ArrayDeque<>();
    private int offsetX;
    private int offsetY;

    /** Stand-in: draws what follows moved by dx, dy, until pop. */
    public void push(int dx, int dy)
    {
        this.offsets.push(new int[]{this.offsetX, this.offsetY});
        this.offsetX += dx;
        this.offsetY += dy;
    }

    public void pop()
    {
        int[] previous = this.offsets.pop();
        this.offsetX = previous[0];
        this.offsetY = previous[1];
    }

    /** Stand-in: records one drawn thing. */
    public void record(String kind, String what, int x, int y, int width, int height, String detail)
    {
        this.drawn.add(new Drawn(kind, what, this.offsetX + x, this.offsetY + y, width, height, detail));
    }

    /** The game's drawTexture: the region u, v of the texture at x, y. */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height)
    {
        this.record("blit", texture.toString(), x, y, width, height, "uv " + u + "," + v);
    }

    public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd)
    {
        this.record("fill", "gradient", startX, startY, endX - startX, endY - startY, String.format("colors %08x %08x", colorStart, colorEnd));
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color)
    {
        return this.method_51439(textRenderer, text, x, y, color, true);
    }

    /** Draws the text; returns the x after it. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow)
    {
        int width = textRenderer.method_27525(text);
        this.record("text", text.method_10851(), x, y, width, 9, String.format("color %06x", color & 0xFFFFFF) + (shadow ? " shadow" : ""));
        return x + width + (shadow ? 1 : 0);
    }

    public void method_51427(class_1799 stack, int x, int y)
    {
        this.record("item", stack.toString(), x, y, 16, 16, "");
    }
}
