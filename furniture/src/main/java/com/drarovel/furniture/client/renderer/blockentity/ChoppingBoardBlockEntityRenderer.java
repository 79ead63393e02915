/*
 * Renders the item in slot 0 of a chopping board, laid on the board surface, scaled down and
 * turned to follow the block's DIRECTION.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.world.level.block.entity.ChoppingBoardBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

public class ChoppingBoardBlockEntityRenderer implements class_827<ChoppingBoardBlockEntity>
{
    private final class_918 itemRenderer;

    public ChoppingBoardBlockEntityRenderer(class_5614.class_5615 context)
    {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(ChoppingBoardBlockEntity blockEntity, float partialTicks, class_4587 poseStack, class_4597 source, int light, int overlay)
    {
        class_1799 stack = blockEntity.method_5438(0);
        // An empty slot draws nothing.
        if(stack.method_7960()) return;

        class_2680 state = blockEntity.method_11010();
        // States without DIRECTION are skipped because the rotation below reads it.
        if(!state.method_28498(FurnitureHorizontalBlock.DIRECTION)) return;

        class_2350 direction = state.method_11654(FurnitureHorizontalBlock.DIRECTION);
        poseStack.method_22903();
        // Center of the block, 0.0625 above its base.
        poseStack.method_22904(0.5, 0.0625, 0.5);
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90F));
        poseStack.method_22905(0.375F, 0.375F, 0.375F);
        // Rotates by the negated method_10144 value of the facing, applied after scaling, so the
        // item turns with the board.
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(-direction.method_10144()));
        // The item is drawn with display context field_4319 and seed 0, using the block's light
        // and overlay.
        this.itemRenderer.method_23178(stack, class_811.field_4319, light, overlay, poseStack, source, blockEntity.method_10997(), 0);
        poseStack.method_22909();
    }
}
