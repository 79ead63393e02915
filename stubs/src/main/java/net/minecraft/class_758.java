// Stand-in for the game's BackgroundRenderer (class_758), not the game.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

/**
 * The fog: its colour and its range for the camera. The stand-in's own values: in water a blue
 * fog from -8 to 96 blocks, elsewhere a sky-blue fog over the last quarter of the view distance.
 */
public class class_758
{
    private static float field_4034;
    private static float field_4033;
    private static float field_4032;

    /** The game's render: works out the fog colour for the camera. */
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness)
    {
        boolean water = world.method_8316(camera.method_19328()).method_15767(class_3486.field_15517);
        field_4034 = water ? 0.25F : 0.75F;
        field_4033 = water ? 0.45F : 0.85F;
        field_4032 = water ? 0.9F : 1.0F;
    }

    /** The game's applyFog: sets the shaders' fog range for the camera. */
    public static void method_3211(class_4184 camera, class_758.class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta)
    {
        boolean water = camera.method_19331().method_37908().method_8316(camera.method_19328()).method_15767(class_3486.field_15517);
        RenderSystem.setShaderFogStart(water ? -8.0F : viewDistance * 0.75F);
        RenderSystem.setShaderFogEnd(water ? 96.0F : viewDistance);
    }

    /** The fog colour last worked out: red, green, blue. */
    public static float[] color()
    {
        return new float[]{field_4034, field_4033, field_4032};
    }

    /** The game's FogType. */
    public enum class_4596
    {
        field_20946
    }
}
