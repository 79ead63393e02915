/*
 * Exposes the static field field_2896 of class_481 as static read and write methods through a
 * Mixin accessor.
 */
package com.mrcrayfish.furniture.mixin;

import net.minecraft.class_1761;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_481.class)
public interface CreativeModeInventoryScreenAccessor
{
    @Accessor(value = "field_2896")
    static class_1761 cfm$getSelectedTab() {
        // Mixin supplies the real body when the accessor is applied, so this throw only runs if it
        // was not applied.
        throw new AssertionError();
    }

    @Accessor(value = "field_2896")
    static void cfm$setSelectedTab(class_1761 tab) {
        throw new AssertionError();
    }
}
