/*
 * Draws the liquid in a bath's tank as two flat, tinted, horizontal quads whose height follows how
 * full the tank is. The render method turns the pose to the block's DIRECTION about the block
 * centre, then calls drawFluidBack for the part inside this block and drawFluidHead for the part
 * starting at x 1.0, past this block's edge, with both sharing one transformed pose. Each helper
 * reads the tank itself, takes the fluid's still sprite and tint, scales the height by the fill
 * level and emits four corners with an upward normal.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.blockentity.BathBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

import org.joml.Matrix4f;

@SuppressWarnings("ALL")
public class BathBlockEntityRenderer implements BlockEntityRenderer<BathBlockEntity>
{
    public BathBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(BathBlockEntity tileEntity, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light, int overlay)
    {
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);
        Direction direction = tileEntity.m_58900_().m_61143_(FurnitureHorizontalBlock.DIRECTION);
        // The angle is the direction's m_122416_ value times -90 minus 90, so values 0, 1, 2 and 3
        // give -90, -180, -270 and -360 degrees about Axis.f_252436_.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction.m_122416_() * -90F - 90F));
        poseStack.m_85837_(-0.5, -0.5, -0.5);
        // Both calls share insets of 0.125 and width 0.875, so the back quad spans x 0.125 to 1.0
        // and the head quad x 1.0 to 1.875; they meet at the block edge and the head reaches into
        // the next block.
        this.drawFluidBack(tileEntity, poseStack, source, 0.125F, 0.125F, 0.125F, 0.875F, 0.70F, 0.75F, light);
        this.drawFluidHead(tileEntity, poseStack, source, 1F, 0.125F, 0.125F, 0.875F, 0.70F, 0.75F, light);
        poseStack.m_85849_();
    }

    /**
     * Works like drawFluidBack, except that V starts at the sprite's first edge rather than an
     * eighth in, and the fill fraction is computed in double.
     */
    private void drawFluidHead(BathBlockEntity te, PoseStack matrix, MultiBufferSource renderer, float x, float y, float z, float width, float height, float depth, int packedLight)
    {
        FluidStack renderFluid = te.getTank().getFluid();
        final Fluid fluid = renderFluid.getFluid();
        // Nothing is drawn while the tank holds Fluids.f_76191_.
        if(fluid != Fluids.f_76191_)
        {
            IClientFluidTypeExtensions info = IClientFluidTypeExtensions.of(fluid);
            final Minecraft mc = Minecraft.m_91087_();
            final TextureAtlasSprite sprite = mc.m_91258_(TextureAtlas.f_118259_).apply(info.getStillTexture(fluid.m_76145_(), te.m_58904_(), te.m_58899_()));
            float minU = sprite.m_118409_();
            // U covers the share of the sprite span given by depth, e.g. 0.75 of it, and is
            // clamped so it never passes the sprite's far edge.
            float maxU = Math.min(minU + (sprite.m_118410_() - minU) * depth, sprite.m_118410_());
            float minV = sprite.m_118411_();
            // V covers width of the sprite span; with width 0.875 the last eighth of the sprite is
            // left unused here.
            float maxV = Math.min(minV + (sprite.m_118412_() - minV) * width, sprite.m_118412_());

            int color = info.getTintColor(fluid.m_76145_(), te.m_58904_(), te.m_58899_());
            // The tint is read as 0xRRGGBB, e.g. 0xFF8000 gives r 1.0, g about 0.502 and b 0; the
            // top byte is ignored and alpha is fixed at 1.
            float r = (color >> 16 & 255) / 255.0F;
            float g = (color >> 8 & 255) / 255.0F;
            float b = (color & 255) / 255.0F;
            // Height shrinks by the fill fraction, with a cast so the division is not integer; a
            // half-full tank turns 0.70 into 0.35, putting the surface at y 0.475.
            height *= (double) te.getTank().getFluidAmount() / te.getTank().getCapacity();

            VertexConsumer builder = renderer.m_6299_(RenderType.m_110466_());
            Matrix4f lastMatrix = matrix.m_85850_().m_252922_();
            // All four corners sit at y + height with normal (0, 1, 0), forming one flat top face;
            // U runs along z from maxU down to minU and V along x from minV up to maxV.
            builder.m_252986_(lastMatrix, x, y + height, z).m_85950_(r, g, b, 1f).m_7421_(maxU, minV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x, y + height, z + depth).m_85950_(r, g, b, 1f).m_7421_(minU, minV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x + width, y + height, z + depth).m_85950_(r, g, b, 1f).m_7421_(minU, maxV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x + width, y + height, z).m_85950_(r, g, b, 1f).m_7421_(maxU, maxV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
        }
    }

    private void drawFluidBack(BathBlockEntity te, PoseStack matrix, MultiBufferSource renderer, float x, float y, float z, float width, float height, float depth, int packedLight)
    {
        FluidStack renderFluid = te.getTank().getFluid();
        final Fluid fluid = renderFluid.getFluid();
        if(fluid != Fluids.f_76191_)
        {
            IClientFluidTypeExtensions info = IClientFluidTypeExtensions.of(fluid);
            final Minecraft mc = Minecraft.m_91087_();
            final TextureAtlasSprite sprite = mc.m_91258_(TextureAtlas.f_118259_).apply(info.getStillTexture(fluid.m_76145_(), te.m_58904_(), te.m_58899_()));
            float minU = sprite.m_118409_();
            float maxU = Math.min(minU + (sprite.m_118410_() - minU) * depth, sprite.m_118410_());
            // V starts an eighth into the sprite and maxV adds width (0.875) of the span, so 0.125
            // + 0.875 lands on the sprite's far edge and the min only absorbs rounding.
            float minV = sprite.m_118411_() + (sprite.m_118412_() - sprite.m_118411_()) * 0.125F;
            float maxV = Math.min(minV + (sprite.m_118412_() - sprite.m_118411_()) * width, sprite.m_118412_());

            int color = info.getTintColor(fluid.m_76145_(), te.m_58904_(), te.m_58899_());
            float r = (color >> 16 & 255) / 255.0F;
            float g = (color >> 8 & 255) / 255.0F;
            float b = (color & 255) / 255.0F;
            // The float cast gives the fill fraction, e.g. 250 of 1000 turns height 0.70 into
            // 0.175.
            height *= (float) te.getTank().getFluidAmount() / te.getTank().getCapacity();

            VertexConsumer builder = renderer.m_6299_(RenderType.m_110466_());
            Matrix4f lastMatrix = matrix.m_85850_().m_252922_();
            builder.m_252986_(lastMatrix, x, y + height, z).m_85950_(r, g, b, 1f).m_7421_(maxU, minV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x, y + height, z + depth).m_85950_(r, g, b, 1f).m_7421_(minU, minV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x + width, y + height, z + depth).m_85950_(r, g, b, 1f).m_7421_(minU, maxV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
            builder.m_252986_(lastMatrix, x + width, y + height, z).m_85950_(r, g, b, 1f).m_7421_(maxU, maxV).m_85969_(packedLight).m_5601_( 0f, 1f, 0f).m_5752_();
        }
    }
}
