/*
 * Draws the first item held by a chopping board lying flat on its top, turned to match the board's
 * direction. Only slot 0 of getChoppingBoard is read, and nothing is drawn when that stack's
 * m_41619_ check is true.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.drarovel.furniture.blockentity.ChoppingBoardBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ChoppingBoardBlockEntityRenderer implements BlockEntityRenderer<ChoppingBoardBlockEntity>
{
    public ChoppingBoardBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}
    
    @Override
    public void m_6922_(ChoppingBoardBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        NonNullList<ItemStack> choppingBoard = blockEntity.getChoppingBoard();
        ItemStack stack = choppingBoard.get(0);
        // rotationData comes from the block entity's getDirection for its current state and is
        // used below as a count of quarter turns.
        int rotationData = blockEntity.getDirection(blockEntity.m_58900_());

        if(!stack.m_41619_())
        {
            poseStack.m_85836_();
            // The item is centred on the block and raised 0.0625, one sixteenth of a block, then
            // laid flat by a 90 degree turn about Axis.f_252529_ and drawn at 0.375 size.
            poseStack.m_85837_(0.5d, 0.0625d, 0.5d);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
            poseStack.m_85841_(0.375f, 0.375f, 0.375f);
            // Turning after laying flat spins the item in its own plane; rotationData 3 gives 270
            // degrees about Axis.f_252403_.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(rotationData * 90F));
            Minecraft.m_91087_().m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, light, overlay, poseStack, source, blockEntity.m_58904_(), 0);
            poseStack.m_85849_();
        }
    }
}
