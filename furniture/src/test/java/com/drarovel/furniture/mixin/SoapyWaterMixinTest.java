/*
 * Checks that the mod's four soapy fluids act like water for the player and give their own fog.
 * Each test starts from a fresh world with the player at 0.5, 1, 0.5. fill sets fluid blocks at
 * the player's feet and eyes and flushes them to the client, and fog runs the client fog setup for
 * a camera at the client player's eyes and reads back the colour and the fog range.
 */
package com.drarovel.furniture.mixin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovel.furniture.TestWorld;
import com.drarovel.furniture.world.level.fluid.ModFluids;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_4184;
import net.minecraft.class_758;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class SoapyWaterMixinTest
{
    /**
     * Still and flowing plain soapy water come first and super soapy second; the fog test depends
     * on this order to choose the expected colour.
     */
    static final class_3611[] SOAPY = {ModFluids.SOAPY_WATER.get(), ModFluids.SOAPY_WATER_FLOWING.get(), ModFluids.SUPER_SOAPY_WATER.get(), ModFluids.SUPER_SOAPY_WATER_FLOWING.get()};

    @BeforeEach
    void setUp()
    {
        TestWorld.fresh();
        Game.teleport(0.5, 1, 0.5, 0);
    }

    /** Puts the fluids at the player's feet (y 1) and eyes (y 2). */
    static void fill(class_3611 feet, class_3611 eyes)
    {
        Game.server().method_8652(new class_2338(0, 1, 0), feet.method_15785().method_15759(), 3);
        Game.server().method_8652(new class_2338(0, 2, 0), eyes.method_15785().method_15759(), 3);
        Game.flush();
    }

    @Test
    void soapyFluidsCountAsWaterForTouchingEyesAndSwimming()
    {
        class_1657 player = Game.player();
        Game.setSprinting(true);
        // With soapy water only at the feet and air at eye level, the first check holds and the
        // other two don't.
        fill(ModFluids.SOAPY_WATER.get(), class_3612.field_15906);
        Game.tick(1);
        assertTrue(player.method_5799());
        assertFalse(player.method_5869());
        assertFalse(player.method_5681());

        for(class_3611 fluid : SOAPY)
        {
            player.method_5796(false);
            fill(fluid, fluid);
            Game.tick(1);
            assertTrue(player.method_5869(), fluid.toString());
            assertTrue(player.method_5681(), fluid.toString());
            // Checked on the client player as well, so the result must reach the client and not
            // only hold on the server.
            assertTrue(Game.clientPlayer().method_5681(), fluid.toString());
        }
    }

    /** The fog for a camera at the client player's eyes: red, green, blue, start, end. */
    static float[] fog()
    {
        class_4184 camera = new class_4184();
        camera.update(Game.clientPlayer());
        class_758.method_3210(camera, 1.0F, Game.client(), 12, 0.0F);
        class_758.method_3211(camera, class_758.class_4596.field_20946, 192.0F, false, 1.0F);
        float[] color = class_758.color();
        return new float[]{color[0], color[1], color[2], RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()};
    }

    @Test
    void soapyFogColourAndRangeReplaceTheWaterFog()
    {
        fill(class_3612.field_15910, class_3612.field_15910);
        float[] water = fog();
        // Plain water at eye level gives a fog start of -8, the baseline that the soapy cases
        // replace.
        assertEquals(-8.0F, water[3]);

        for(class_3611 fluid : SOAPY)
        {
            // Water stays at the feet, so only the fluid at eye level can change the fog.
            fill(class_3612.field_15910, fluid);
            boolean plain = fluid == SOAPY[0] || fluid == SOAPY[1];
            // Plain soapy water gives one colour and super soapy another, while all four share the
            // range 1 to 6.
            float[] color = plain ? new float[]{0.12156863F, 0.627451F, 1.0F} : new float[]{0.77254903F, 1.0F, 0.12156863F};
            assertArrayEquals(new float[]{color[0], color[1], color[2], 1.0F, 6.0F}, fog(), fluid.toString());
        }

        // Putting water back must give exactly the first reading again, so the soapy fog leaves
        // nothing behind.
        fill(class_3612.field_15910, class_3612.field_15910);
        assertArrayEquals(water, fog());
    }
}
