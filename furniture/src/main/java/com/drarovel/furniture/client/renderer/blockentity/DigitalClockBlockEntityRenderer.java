/*
 * Draws the current time as text on the face of a digital clock. The pose is rotated by the
 * block's DIRECTION, offset to the display and scaled down, then the text, coloured from the block
 * entity's text colour, is rendered at the origin.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.drarovel.furniture.world.level.block.DigitalClockBlock;
import com.drarovel.furniture.world.level.block.entity.DigitalClockBlockEntity;

import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5481;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

public class DigitalClockBlockEntityRenderer implements class_827<DigitalClockBlockEntity>
{
    private final class_327 font;

    public DigitalClockBlockEntityRenderer(class_5614.class_5615 context)
    {
        this.font = context.method_32143();
    }

    @Override
    public void method_3569(DigitalClockBlockEntity blockEntity, float partialTicks, class_4587 poseStack, class_4597 source, int light, int overlay)
    {
        class_2680 state = blockEntity.method_11010();
        // Guards the DIRECTION lookup below; any other block draws nothing.
        if(state.method_26204() instanceof DigitalClockBlock)
        {
            poseStack.method_22903();
            poseStack.method_22904(0.5, 0.5, 0.5);
            // Angle is -90 * index + 180: index 0 gives 180, 1 gives 90, 2 gives 0 and 3 gives
            // -90.
            int rotation = state.method_11654(DigitalClockBlock.DIRECTION).method_10161();
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(-90F * rotation + 180F));
            // The two translations add up to (-0.195, -0.3075, 0.064875) in rotated space.
            poseStack.method_22904(0.0675, 0.005, -0.032);
            poseStack.method_22904(-0.2625, -0.3125, 0.096875);
            // The combined scale is 0.015625 per axis, with y negated.
            poseStack.method_22905(0.010416667F, -0.010416667F, 0.010416667F);
            poseStack.method_22905(1.5F, 1.5F, 1.5F);
            // Time comes from the client's current level through method_8532, not from the block
            // entity's own level.
            this.font.method_22942(class_5481.method_30747(DigitalClockBlockEntity.getFormattedTime(class_310.method_1551().field_1687.method_8532()), class_2583.field_24360.method_10977(DigitalClockBlockEntity.getFromColor(blockEntity.getTextColor()))), 0, 0, overlay, false, poseStack.method_23760().method_23761(), source, class_327.class_6415.field_33993, 0, light);
            poseStack.method_22909();
        }
    }
}
