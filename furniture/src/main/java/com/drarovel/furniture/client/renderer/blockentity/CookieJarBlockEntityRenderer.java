/*
 * Renders every non-empty stack from the block entity's cookie jar list as a flat item, stacked
 * upward by slot index.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.drarovel.furniture.world.level.block.entity.CookieJarBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

public class CookieJarBlockEntityRenderer implements class_827<CookieJarBlockEntity>
{
    private final class_918 itemRenderer;

    public CookieJarBlockEntityRenderer(class_5614.class_5615 context)
    {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(CookieJarBlockEntity blockEntity, float partialTicks, class_4587 poseStack, class_4597 source, int light, int overlay)
    {
        class_2371<class_1799> cookieJar = blockEntity.getCookieJar();
        // Empty slots are skipped but keep their height, so a gap stays where a slot is empty.
        for(int j = 0; j < cookieJar.size(); j++)
        {
            class_1799 stack = cookieJar.get(j);
            if(!stack.method_7960())
            {
                poseStack.method_22903();
                // Slot j sits 0.0625 + 0.05 * j up, so slot 3 is at 0.2125.
                poseStack.method_22904(0.5, (j * 0.05) + 0.0625, 0.5);
                // Each item gets its own push and pop, so the rotation and the 0.375 scale never
                // build up across slots.
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(90F));
                poseStack.method_22905(0.375F, 0.375F, 0.375F);
                this.itemRenderer.method_23178(stack, class_811.field_4319, light, overlay, poseStack, source, blockEntity.method_10997(), 0);
                poseStack.method_22909();
            }
        }
    }
}
