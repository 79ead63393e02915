/*
 * Draws every item in a toaster's inventory upright at the block centre, turned by the toaster's
 * direction value. Each non-empty stack gets its own transform, and consecutive slots alternate
 * between two places along the turned z axis.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.drarovel.furniture.blockentity.ToasterBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ToasterBlockEntityRenderer implements BlockEntityRenderer<ToasterBlockEntity> {
    
    public ToasterBlockEntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(ToasterBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source,int light, int overlay) {
        NonNullList<ItemStack> inventory = blockEntity.getToaster();
     
        for (int i = 0; i < inventory.size(); i++) {
            ItemStack toast = inventory.get(i);
            // This is read for each slot from the same block state, so every item gets the same
            // turn.
            int rotationData = blockEntity.getDirection(blockEntity.m_58900_());

            if (!toast.m_41619_()) {
                poseStack.m_85836_();
                // Items are raised 0.3 of a block and centred before being turned and halved in
                // size.
                poseStack.m_85837_(0.5D, 0.3D, 0.5D);
                // The turn is 90° × rotationData about Axis.f_252436_, so a value of 3 gives 270°.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(90F * rotationData));
                poseStack.m_85841_(.5F, 0.5F, 0.5F);
                // Slot parity picks the offset: even slots use -0.125 and odd slots use +0.125.
                // Because this shift comes after the 0.5 scale, it moves only ±0.0625 of a block,
                // and slots 0 and 2 would overlap.
                poseStack.m_85837_(0.0D, 0.0D, -0.125D + (0.25 * (i % 2)));
                Minecraft.m_91087_().m_91291_().m_269128_(toast, ItemDisplayContext.FIXED, light, overlay, poseStack, source, blockEntity.m_58904_(), 0);
                poseStack.m_85849_();
            }
        } 
    }
}
