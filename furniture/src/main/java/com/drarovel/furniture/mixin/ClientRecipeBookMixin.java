/*
 * Replaces the result of the client recipe book's category lookup for any CookingRecipe, so all of
 * them share one category.
 */
package com.drarovel.furniture.mixin;

import com.drarovel.furniture.world.item.crafting.CookingRecipe;

import net.minecraft.class_1860;
import net.minecraft.class_299;
import net.minecraft.class_314;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_299.class)
public class ClientRecipeBookMixin
{
    // Assigns the mod's cooking recipes a fixed recipe book category
    @Inject(method = "method_1400(Lnet/minecraft/class_1860;)Lnet/minecraft/class_314;", at = @At("HEAD"), cancellable = true)
    private static void nfm$handleCookingRecipeCategory(class_1860<?> recipe, CallbackInfoReturnable<class_314> cir)
    {
        // Injected at HEAD and cancellable, so setting a return value skips the original body,
        // while any other recipe runs it unchanged.
        if(recipe instanceof CookingRecipe)
        {
            cir.setReturnValue(class_314.field_17765);
        }
    }
}
