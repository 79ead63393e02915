/*
 * Writes the world's time as text on the face of a digital clock block, in the colour stored on
 * the block entity. The font is taken once from the renderer context and reused for every frame.
 * The render method places and scales the text for the block's DIRECTION and builds the string
 * with DigitalClockBlockEntity's static helpers.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.drarovel.furniture.block.DigitalClockBlock;
import com.drarovel.furniture.blockentity.DigitalClockBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.level.block.state.BlockState;

@SuppressWarnings("ConstantConditions")
public class DigitalClockBlockEntityRenderer implements BlockEntityRenderer<DigitalClockBlockEntity>
{
    private final Font font;

    public DigitalClockBlockEntityRenderer(BlockEntityRendererProvider.Context context)
    {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(DigitalClockBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        BlockState state = blockEntity.m_58900_();
        // The DIRECTION property is read only after checking that the state belongs to a
        // DigitalClockBlock; for any other block nothing is drawn.
        if(state.m_60734_() instanceof DigitalClockBlock)
        {
            poseStack.m_85836_();
            poseStack.m_85837_(0.5, 0.5, 0.5);
            final int rotation = state.m_61143_(DigitalClockBlock.DIRECTION).m_122416_();
            // The angle is -90 times the direction's m_122416_ value plus 180, so values 0 to 3
            // give 180, 90, 0 and -90 degrees.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-90F * rotation + 180F));
            poseStack.m_85837_(0.0675, 0.005, -0.032);
            // The two offsets add up to about (-0.195, -0.3075, 0.064875) from the centre in the
            // turned frame, placing the start of the text on the clock face.
            poseStack.m_85837_(-0.2625, -0.3125, 0.096875);
            // Combined with the next 1.5 scale, each font unit becomes 1/64 of a block, since
            // 0.010416667 is 1/96; the negative y turns the font's downward-growing rows upright
            // in the world.
            poseStack.m_85841_(0.010416667F, -0.010416667F, 0.010416667F);
            poseStack.m_85841_(1.5F, 1.5F, 1.5F);
            // The string comes from the client level's m_46468_ value, styled with the colour that
            // getFromColor maps from getTextColor.
            FormattedCharSequence formatted = FormattedCharSequence.m_13714_(DigitalClockBlockEntity.getFormattedTime(Minecraft.m_91087_().f_91073_.m_46468_()), Style.f_131099_.m_131140_(DigitalClockBlockEntity.getFromColor(blockEntity.getTextColor())));
            font.m_272191_(formatted, 0, 0, overlay, false, poseStack.m_85850_().m_252922_(), source, Font.DisplayMode.NORMAL, 0, light);
            poseStack.m_85849_();
        }
    }
}
