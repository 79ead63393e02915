/*
 * Draws a custom channel image on the front of a powered CRT television. Block state supplies
 * power, channel and facing, the block entity gives that channel's URL, and GifFrameCache returns
 * a frame texture keyed by the URL and the level game time. The image is a double-sided
 * 0.625-block quad turned to the facing and drawn at a constant light value. Nothing is drawn
 * without a level, power, a non-blank URL or a texture.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.drarovel.furniture.world.level.block.CathodeRayTubeTelevisionBlock;
import com.drarovel.furniture.world.level.block.entity.CathodeRayTubeTelevisionBlockEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

public class CathodeRayTubeTelevisionBlockEntityRenderer implements class_827<CathodeRayTubeTelevisionBlockEntity>
{
    public CathodeRayTubeTelevisionBlockEntityRenderer(class_5614.class_5615 context)
    {
    }

    @Override
    public void method_3569(CathodeRayTubeTelevisionBlockEntity tv, float partialTick, class_4587 poseStack, class_4597 buffer, int combinedLight, int combinedOverlay)
    {
        // The level is needed later for the game time that selects the frame.
        if(tv.method_10997() == null) return;

        class_2680 state = tv.method_11010();
        if(!state.method_11654(CathodeRayTubeTelevisionBlock.POWERED)) return;

        // States without CHANNEL fall back to channel 0.
        int activeChannel = state.method_28498(CathodeRayTubeTelevisionBlock.CHANNEL)
                ? state.method_11654(CathodeRayTubeTelevisionBlock.CHANNEL)
                : 0;

        String customUrl = tv.getChannelUrl(activeChannel);
        boolean hasCustomContent = customUrl != null && !customUrl.isBlank();
        if (!hasCustomContent) return;

        long gameTime = tv.method_10997().method_8510();
        // A null texture means nothing is drawn this frame.
        class_2960 renderTexture = GifFrameCache.getInstance().getTexture(customUrl, gameTime);
        if (renderTexture == null) return;

        // Facing defaults to field_11043, which maps to 0 degrees below.
        class_2350 facing = state.method_28498(CathodeRayTubeTelevisionBlock.DIRECTION)
                ? state.method_11654(CathodeRayTubeTelevisionBlock.DIRECTION)
                : class_2350.field_11043;

        poseStack.method_22903();
        // Moving to the block center first makes the rotation below pivot around the middle of the
        // block.
        poseStack.method_22904(0.5D, 0.5D, 0.5D);

        float rotation = switch (facing)
                {
                    case field_11035 -> 180.0F;
                    case field_11043 -> 0.0F;
                    case field_11034 -> 90.0F;
                    case field_11039 -> 270.0F;
                    default -> 0.0F;
                };
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotation));

        // East and west flip the sign of the depth offset: field_11034 and field_11039 use z =
        // -0.38 after their turn, while field_11043 and field_11035 use +0.38.
        double baseZOffset = 0.38D;
        boolean isEastOrWest = facing == class_2350.field_11034 || facing == class_2350.field_11039;
        double zOffset = isEastOrWest ? -baseZOffset : baseZOffset;

        poseStack.method_22904(0.0D, -0.0875D, zOffset);

        class_4588 builder = buffer.getBuffer(class_1921.method_23576(renderTexture));
        Matrix4f matrix = poseStack.method_23760().method_23761();

        // The quad spans -0.3125 to 0.3125 on x and y, centered on the translated origin.
        float width = 0.625F;
        float height = 0.625F;
        float minX = -width / 2;
        float maxX = width / 2;
        float minY = -height / 2;
        float maxY = height / 2;

        // U runs 0 to 1 from minX to maxX for north and south, and 1 to 0 for east and west,
        // mirroring the image alongside the flipped z offset.
        float minU = isEastOrWest ? 0.0F : 1.0F;
        float maxU = isEastOrWest ? 1.0F : 0.0F;

        // Front face in the order top-left, bottom-left, bottom-right, top-right; each vertex is
        // opaque white with field_21444 overlay, fixed light 15728880 in place of combinedLight,
        // and normal +z.
        builder.method_22918(matrix, minX, maxY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(maxU, 0.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, 1.0F);

        builder.method_22918(matrix, minX, minY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(maxU, 1.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, 1.0F);

        builder.method_22918(matrix, maxX, minY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(minU, 1.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, 1.0F);

        builder.method_22918(matrix, maxX, maxY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(minU, 0.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, 1.0F);

        // Same quad with reversed winding so the screen is visible from both sides
        builder.method_22918(matrix, maxX, maxY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(minU, 0.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, -1.0F);

        builder.method_22918(matrix, maxX, minY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(minU, 1.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, -1.0F);

        builder.method_22918(matrix, minX, minY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(maxU, 1.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, -1.0F);

        builder.method_22918(matrix, minX, maxY, 0.0F)
                .method_1336(255, 255, 255, 255)
                .method_22913(maxU, 0.0F)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0F, 0.0F, -1.0F);

        // Matches the push at the start so later renderers see an unchanged pose.
        poseStack.method_22909();
    }
}
