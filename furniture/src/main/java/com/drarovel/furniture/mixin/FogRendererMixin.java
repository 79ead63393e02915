/*
 * Static injections into class_758 that recolour and shorten fog when the block position from
 * pActiveRenderInfo.method_19328() holds one of the four soapy fluids. After method_3210 returns,
 * the three shadowed static colour fields are overwritten for soapy or super soapy water. At the
 * head of method_3211 the same four fluids are checked, and a match sets fixed fog start and end
 * and cancels the original. Both injections read the fluid state of the whole block at that
 * position, not of an exact point.
 */
package com.drarovel.furniture.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import net.minecraft.class_2338;
import net.minecraft.class_3610;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public abstract class FogRendererMixin {

    @Shadow private static float field_4034;
    @Shadow private static float field_4033;
    @Shadow private static float field_4032;

    @Inject(
            method = "method_3210(Lnet/minecraft/class_4184;FLnet/minecraft/class_638;IF)V",
            at = @At(value = "RETURN")
    )
    private static void setupSoapyWaterFogColor(class_4184 pActiveRenderInfo, float pPartialTicks, class_638 pLevel, int pRenderDistanceChunks, float pSkyDarkness, CallbackInfo ci) {
        class_2338 pos = pActiveRenderInfo.method_19328();
        class_3610 fluid = pLevel.method_8316(pos);

        // Soapy water (still or flowing) writes 0.12156863, 0.627451, 1.0 into field_4034,
        // field_4033 and field_4032 in that order; super soapy water writes 0.77254903, 1.0,
        // 0.12156863. Any other fluid keeps what the original method computed, because this runs
        // at RETURN.
        if (fluid.method_39360(ModFluids.SOAPY_WATER.get()) || fluid.method_39360(ModFluids.SOAPY_WATER_FLOWING.get())) {
            field_4034 = 0.12156863F;
            field_4033 = 0.627451F;
            field_4032 = 1.0F;
        } else if (fluid.method_39360(ModFluids.SUPER_SOAPY_WATER.get()) || fluid.method_39360(ModFluids.SUPER_SOAPY_WATER_FLOWING.get())) {
            field_4034 = 0.77254903F;
            field_4033 = 1.0F;
            field_4032 = 0.12156863F;
        }
    }

    @Inject(
            method = "method_3211(Lnet/minecraft/class_4184;Lnet/minecraft/class_758$class_4596;FZF)V",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    private static void setupSoapyWaterFogDistance(class_4184 pActiveRenderInfo, class_758.class_4596 pFogType, float pRenderDistance, boolean pThickFog, float pPartialTick, CallbackInfo ci) {
        // No level is passed to method_3211, so the level is reached through
        // method_19331().method_37908() and read at the block position from method_19328.
        class_3610 fluidstate = pActiveRenderInfo.method_19331().method_37908().method_8316(pActiveRenderInfo.method_19328());

        if (fluidstate.method_39360(ModFluids.SOAPY_WATER.get()) || fluidstate.method_39360(ModFluids.SOAPY_WATER_FLOWING.get())
                || fluidstate.method_39360(ModFluids.SUPER_SOAPY_WATER.get())
                || fluidstate.method_39360(ModFluids.SUPER_SOAPY_WATER_FLOWING.get())) {
            // Fog runs from 1 to 6 whatever pRenderDistance, pFogType or pThickFog are. Cancelling
            // at HEAD skips the whole original body, so its distances never replace these for the
            // four fluids.
            RenderSystem.setShaderFogStart(1.0F);
            RenderSystem.setShaderFogEnd(6.0F);
            ci.cancel();
        }
    }
}
