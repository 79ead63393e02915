/*
 * Draws the surface of a bird bath's stored fluid as one flat, tinted quad. m_6922_ puts a fixed
 * turn about the block centre between m_85836_ and m_85849_, then passes block-local coordinates
 * to drawFluid. drawFluid reads the tank, fetches the fluid's still sprite and tint for this
 * block's level and position, scales the surface height by the fill fraction and emits four
 * vertices.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.drarovel.furniture.blockentity.BirdBathBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

import org.joml.Matrix4f;

@SuppressWarnings("ALL")
public class BirdBathBlockEntityRenderer implements BlockEntityRenderer<BirdBathBlockEntity>
{
    /**
     * Nothing is kept from the context, so the renderer has no fields and no per-block state.
     */
    public BirdBathBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(BirdBathBlockEntity tileEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        poseStack.m_85836_();
        // Moving to the centre before the turn and back after it makes the turn pivot there rather
        // than at the block corner.
        poseStack.m_85837_(0.5, 0.5, 0.5);
        // -8190 degrees reduces to -8190 + 23 × 360 = 90 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-8190F));
        poseStack.m_85837_(-0.5, -0.5, -0.5);
        // The quad covers x and z from 0.1 to 0.9, centred, so turning about the centre leaves its
        // footprint unchanged; base y is 0.8 with at most 0.05 of height.
        this.drawFluid(tileEntity, poseStack, source, 0.1F, 0.8F, 0.1F, 0.8F, 0.05F, 0.8F, light);
        // Pairs with m_85836_ above, so the turn and offsets do not carry over to later rendering.
        poseStack.m_85849_();
    }

    /**
     * Coordinates are block-local in the turned frame; height is the depth of a full tank and is
     * scaled down before any vertex uses it.
     */
    private void drawFluid(BirdBathBlockEntity te, PoseStack matrix, MultiBufferSource renderer, float x, float y, float z, float width, float height, float depth, int packedLight)
    {
        FluidStack renderFluid = te.getTank().getFluid();
        final Fluid fluid = renderFluid.getFluid();
        // Nothing is drawn for the empty fluid. U spans depth and V spans width, here 80% of the
        // sprite each way.
        if(fluid != Fluids.f_76191_)
        {
            IClientFluidTypeExtensions info = IClientFluidTypeExtensions.of(fluid);
            final Minecraft mc = Minecraft.m_91087_();
            // The sprite comes from the block atlas, so its U and V bounds are atlas coordinates,
            // not 0 to 1.
            final TextureAtlasSprite sprite = mc.m_91258_(TextureAtlas.f_118259_).apply(info.getStillTexture(fluid.m_76145_(), te.m_58904_(), te.m_58899_()));
            float minU = sprite.m_118409_();
            // Example: a sprite spanning U 0.25 to 0.50 with depth 0.8 gives maxU = 0.25 + 0.25 ×
            // 0.8 = 0.45.
            float maxU = Math.min(minU + (sprite.m_118410_() - minU) * depth, sprite.m_118410_());
            float minV = sprite.m_118411_();
            float maxV = Math.min(minV + (sprite.m_118412_() - minV) * width, sprite.m_118412_());

            // The tint is read as 0xRRGGBB; 0xFFFFFF gives 1, 1, 1 and leaves the sprite untinted,
            // while alpha bits are dropped.
            int color = info.getTintColor(fluid.m_76145_(), te.m_58904_(), te.m_58899_());
            float r = (color >> 16 & 255) / 255.0F;
            float g = (color >> 8 & 255) / 255.0F;
            float b = (color & 255) / 255.0F;
            // A full tank puts the top at 0.85, a quarter-full one at 0.8125.
            height *= (double) te.getTank().getFluidAmount() / te.getTank().getCapacity();

            VertexConsumer builder = renderer.m_6299_(RenderType.m_110466_());
            // Taken after the turn, so the vertices below land in the rotated frame.
            Matrix4f lastMatrix = matrix.m_85850_().m_252922_();
            // Flat quad at one height, normal pointing up.
            builder.m_252986_(lastMatrix, x, y + height, z).m_85950_(r, g, b, 1f).m_7421_(maxU, minV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            // Corners run along z and then across x; U falls from maxU to minU as z grows, while V
            // rises with x.
            builder.m_252986_(lastMatrix, x, y + height, z + depth).m_85950_(r, g, b, 1f).m_7421_(minU, minV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x + width, y + height, z + depth).m_85950_(r, g, b, 1f).m_7421_(minU, maxV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x + width, y + height, z).m_85950_(r, g, b, 1f).m_7421_(maxU, maxV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
        }
    }
}
