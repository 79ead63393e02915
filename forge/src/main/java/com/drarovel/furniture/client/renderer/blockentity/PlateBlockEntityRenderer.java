/*
 * Draws the item in a plate's first slot lying just above the block floor, shrunk and turned by
 * the plate's stored direction value. Nothing is drawn when the stack's m_41619_ check is true.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.drarovel.furniture.blockentity.PlateBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PlateBlockEntityRenderer implements BlockEntityRenderer<PlateBlockEntity> {
    
    public PlateBlockEntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(PlateBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay) {
        NonNullList<ItemStack> inventory = blockEntity.getPlate();
        ItemStack plate = inventory.get(0);
        // rotationData comes from the block entity's getDirection for the current block state and
        // is used only as a multiple of 90°.
        int rotationData = blockEntity.getDirection(blockEntity.m_58900_());
        
        if (!plate.m_41619_()) {
            poseStack.m_85836_();
            // The item is lifted 0.0625 above the floor at the block centre, tipped 90° about
            // Axis.f_252529_ and scaled to 0.375. It is then spun by rotationData × 90° about
            // Axis.f_252403_, so a value of 2 gives 180°.
            poseStack.m_85837_(0.5, 0.0625D, 0.5);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90F));
            poseStack.m_85841_(0.375F, 0.375F, 0.375F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(rotationData * 90F));
            // The item is drawn in the FIXED display context with the block's own light and
            // overlay, and a seed of 0.
            Minecraft.m_91087_().m_91291_().m_269128_(plate, ItemDisplayContext.FIXED, light, overlay, poseStack, source, blockEntity.m_58904_(), 0);
            poseStack.m_85849_();
        }
    }
}
