/*
 * Mixin into class_1297 that makes fluids in the ModFluidTags.SOAPY_FLUIDS tag pass three checks
 * that the target class makes with the class_3486.field_15517 tag or with its own shadowed state.
 * One redirect replaces a single fluid-tag call inside method_5713 with a test against both tags.
 * Two tail injections, after method_5630 and method_5790, then set the shadowed flag or call
 * method_5796(true) when the soapy tag matches. The shadow declarations only let the mixin call
 * the target's own members on this.
 */
package com.drarovel.furniture.mixin;

import com.drarovel.furniture.tags.ModFluidTags;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3486;
import net.minecraft.class_3611;
import net.minecraft.class_6862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Shadow
    protected boolean field_6000;

    @Shadow
    public abstract boolean method_5777(class_6862<class_3611> fluidTag);

    @Shadow
    public abstract boolean method_5681();

    @Shadow
    public abstract boolean method_5624();

    @Shadow
    public abstract boolean method_5869();

    @Shadow
    public abstract boolean method_5765();

    @Shadow
    public abstract void method_5796(boolean swimming);

    @Shadow
    public abstract class_2338 method_24515();

    @Shadow
    public abstract class_1937 method_37908();

    // Soapy fluids count as water for the in-water check
    @Redirect(
            method = "method_5713()V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5692(Lnet/minecraft/class_6862;D)Z")
    )
    private boolean nfm$checkWaterAndSoapyWater(class_1297 entity, class_6862<class_3611> fluidTagKey, double motion) {
        // The incoming fluidTagKey is ignored and both tags are tested with the same motion value,
        // so the result is water tag OR soapy tag whatever tag the original call asked for; both
        // calls run before the OR, even when the first returns true.
        boolean checkForNormalWater = entity.method_5692(class_3486.field_15517, motion);
        boolean checkForSoapyWater = entity.method_5692(ModFluidTags.SOAPY_FLUIDS, motion);
        return checkForNormalWater || checkForSoapyWater;
    }

    /**
     * Injecting at TAIL lets the original method assign field_6000 first, so this can only turn it
     * to true and never back to false.
     */
    @Inject(
            method = "method_5630()V",
            at = @At(value = "TAIL")
    )
    private void nfm$soapyWaterEyeCheck(CallbackInfo ci) {
        if (this.method_5777(ModFluidTags.SOAPY_FLUIDS)) {
            this.field_6000 = true;
        }
    }

    @Inject(
            method = "method_5790()V",
            at = @At(value = "TAIL")
    )
    private void nfm$soapyWaterSwimming(CallbackInfo ci) {
        // All five conditions must hold: method_5681 false, method_5624 and method_5869 true,
        // method_5765 false, and the fluid state at method_24515's position in the soapy tag;
        // otherwise the state the original method left stays unchanged.
        if (!this.method_5681() && this.method_5624() && this.method_5869() && !this.method_5765() &&
                this.method_37908().method_8316(this.method_24515()).method_15767(ModFluidTags.SOAPY_FLUIDS)) {
            this.method_5796(true);
        }
    }
}
