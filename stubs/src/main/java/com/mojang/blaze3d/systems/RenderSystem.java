// Stand-in for the game's RenderSystem, not the game.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

/** The render state: shader, colour and bound textures screens set, and the fog range the shaders read. */
public final class RenderSystem
{
    private static Supplier<class_5944> shader = () -> null;
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final class_2960[] SHADER_TEXTURES = new class_2960[12];

    private static float shaderFogStart;
    private static float shaderFogEnd;

    private RenderSystem()
    {
    }

    public static void setShader(Supplier<class_5944> program)
    {
        shader = program;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha)
    {
        SHADER_COLOR[0] = red;
        SHADER_COLOR[1] = green;
        SHADER_COLOR[2] = blue;
        SHADER_COLOR[3] = alpha;
    }

    public static void setShaderTexture(int unit, class_2960 texture)
    {
        // Only records the identifier, unlike the game, which looks the texture up in its texture
        // manager and keeps that texture's GL id.
        SHADER_TEXTURES[unit] = texture;
    }

    public static void setShaderFogStart(float start)
    {
        shaderFogStart = start;
    }

    public static float getShaderFogStart()
    {
        return shaderFogStart;
    }

    public static void setShaderFogEnd(float end)
    {
        shaderFogEnd = end;
    }

    public static float getShaderFogEnd()
    {
        return shaderFogEnd;
    }
}
