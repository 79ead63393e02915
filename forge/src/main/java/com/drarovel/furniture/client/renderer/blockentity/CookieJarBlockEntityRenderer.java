/*
 * Draws each item in a cookie jar's inventory lying flat, stacked upward slot by slot so the pile
 * grows with the number of filled slots. Slots whose stack passes the m_41619_ check are skipped
 * but keep their height.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.drarovel.furniture.blockentity.CookieJarBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class CookieJarBlockEntityRenderer implements BlockEntityRenderer<CookieJarBlockEntity>
{
    public CookieJarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(CookieJarBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        NonNullList<ItemStack> cookieJar = blockEntity.getCookieJar();

        for(int j = 0; j < cookieJar.size(); ++j)
        {
            ItemStack stack = cookieJar.get(j);
            if(!stack.m_41619_())
            {
                poseStack.m_85836_();
                // Slot j lifts its item by 0.05 per index over a 0.0625 base, so slot 0 sits at
                // 0.0625 and slot 3 at 0.2125; a skipped slot leaves a gap at its level.
                poseStack.m_85837_(0.5d, j * 0.05d + 0.0625d, 0.5d);
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
                // Each item is laid flat by a 90 degree turn about Axis.f_252529_ and drawn at
                // 0.375 size, with no turn for the block's facing.
                poseStack.m_85841_(0.375f, 0.375f, 0.375f);
                Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, light, overlay, poseStack, source, blockEntity.m_58904_(), 0);

                poseStack.m_85849_();
            }
        }
    }
}
