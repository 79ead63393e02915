// Stand-in for the game's TextRenderer (class_327), not the game.
package net.minecraft;

import org.joml.Matrix4f;

/** A fixed-width font: every character is 6 px wide and a line is 9 px high. Text drawn in the world is
 * recorded run by run with its colour, light and transform. */
public class class_327
{
    public int method_27525(class_2561 text)
    {
        return text.method_10851().length() * 6;
    }

    /** Each run: its own style's colour, else the colour given (RGB of it). */
    public void method_22942(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light)
    {
        Matrix4f at = new Matrix4f(matrix).translate(x, y, 0.0F);
        text.forEachRun((run, style) -> vertexConsumers.record(String.format("text \"%s\" colour #%06X%s light %d", run, style.getColorRgb() != null ? style.getColorRgb() : color & 0xFFFFFF, shadow ? " shadow" : "", light), at));
    }

    /** The game's TextRenderer.TextLayerType. */
    public enum class_6415
    {
        field_33993,
        field_33994,
        field_33995
    }
}
