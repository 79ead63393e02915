/*
 * Gives seat entities a renderer that draws nothing: the constructor only forwards the context to
 * EntityRenderer, and the two overrides add no output of their own.
 */
package com.drarovel.furniture.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.drarovel.furniture.entity.SeatEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Seats render as nothing: no texture is returned and the Component passed in is never drawn.
 */
public class SeatRenderer extends EntityRenderer<SeatEntity>
{
    public SeatRenderer(EntityRendererProvider.Context context)
    {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(SeatEntity entity) {
        return null;
    }

    /**
     * Because this empty body replaces the inherited method, the base class's handling of the
     * display Component is never reached through this call.
     */
    @Override
    protected void m_7649_(SeatEntity entity, Component display, PoseStack matrix, MultiBufferSource buffer, int brightness) {

    }
}
