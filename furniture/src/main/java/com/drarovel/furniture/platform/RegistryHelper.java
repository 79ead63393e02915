/*
 * Registers each object under the nfm namespace the moment its register method is called. Every
 * public method picks one registry and hands it, with the id and the supplier, to register. That
 * method calls the supplier once, registers the result as nfm:<id>, and wraps the object in a
 * supplier that hands back that same instance. Holder classes call these methods from their static
 * initialisers, so an object's supplier may only use objects whose holders are already loaded.
 */
package com.drarovel.furniture.platform;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.class_1792;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_3414;
import net.minecraft.class_3611;
import net.minecraft.class_3956;
import net.minecraft.class_3917;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registers the mod's objects under the `nfm` namespace. As on Fabric, each object is made and
 * registered at once, when its holder class loads; the supplier hands back that one object.
 */
public class RegistryHelper
{
    /**
     * The namespace for every id registered here; ModFluidTags and ModRecipeTypes build their
     * names from it too.
     */
    public static final String MOD_ID = "nfm";

    public <T extends class_2248> Supplier<T> registerBlock(String id, Supplier<T> block)
    {
        return register(class_7923.field_41175, id, block);
    }

    public <T extends class_1792> Supplier<T> registerItem(String id, Supplier<T> item)
    {
        return register(class_7923.field_41178, id, item);
    }

    public <T extends class_3611> Supplier<T> registerFluid(String id, Supplier<T> fluid)
    {
        return register(class_7923.field_41173, id, fluid);
    }

    public <T extends class_2586> Supplier<class_2591<T>> registerBlockEntityType(String id, Supplier<class_2591<T>> type)
    {
        return register(class_7923.field_41181, id, type);
    }

    /**
     * Both the event and its registry entry come from nfm:<id>, so they always share one id. For
     * example, "block.bin.open" becomes nfm:block.bin.open for both.
     */
    public Supplier<class_3414> registerSoundEvent(String id)
    {
        return register(class_7923.field_41172, id, () -> class_3414.method_47908(class_2960.method_60655(MOD_ID, id)));
    }

    public <T extends class_2396<?>> Supplier<T> registerParticleType(String id, Supplier<T> type)
    {
        return register(class_7923.field_41180, id, type);
    }

    public <T extends class_3956<?>> Supplier<T> registerRecipeType(String id, Supplier<T> type)
    {
        return register(class_7923.field_41188, id, type);
    }

    public <T extends class_1865<? extends class_1860<?>>> Supplier<T> registerRecipeSerializer(String id, Supplier<T> serializer)
    {
        return register(class_7923.field_41189, id, serializer);
    }

    public <T extends class_3917<?>> Supplier<T> registerMenuType(String id, Supplier<T> type)
    {
        return register(class_7923.field_41187, id, type);
    }

    /**
     * value.get() runs here, once, during the caller's class initialisation. An exception from it
     * or from the registry call escapes from the holder's static initialiser.
     */
    protected static <R, T extends R> Supplier<T> register(class_2378<R> registry, String id, Supplier<T> value)
    {
        T registered = class_2378.method_10230(registry, class_2960.method_60655(MOD_ID, id), value.get());
        // Later get() calls return this registered object and never call the original supplier
        // again.
        return Suppliers.ofInstance(registered);
    }
}
