// Stand-in for the game's RenderSystem, not the game.
package com.mojang.blaze3d.systems;

/** The render state the shaders read; the stand-in keeps the fog range. */
public final class RenderSystem
{
    private static float shaderFogStart;
    private static float shaderFogEnd;

    private RenderSystem()
    {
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
