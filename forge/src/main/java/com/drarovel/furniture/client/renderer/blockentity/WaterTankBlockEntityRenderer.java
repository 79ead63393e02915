/*
 * Draws the contents of a water tank as one flat, tinted, textured surface that rises with the
 * fill level. The render method turns the pose about the block centre by the block's DIRECTION
 * property, sets the tank box and calls drawFluid. drawFluid reads the tank's fluid, fetches its
 * still sprite and tint, scales the height by amount over capacity, and emits four corner
 * vertices. A tank holding Fluids.f_76191_ draws nothing.
 */
package com.drarovel.furniture.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.drarovel.furniture.blockentity.WaterTankBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

import org.joml.Matrix4f;

public class WaterTankBlockEntityRenderer implements BlockEntityRenderer<WaterTankBlockEntity> {

    public WaterTankBlockEntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(WaterTankBlockEntity tileEntity, float partialTicks, PoseStack poseStack,    MultiBufferSource source, int light, int overlay) {
        poseStack.m_85836_();
        // The shifts to the centre and back around the turn make the rotation pivot on the block
        // centre.
        poseStack.m_85837_(0.5, 0.5, 0.5);
        Direction direction = tileEntity.m_58900_().m_61143_(FurnitureHorizontalBlock.DIRECTION);
        // The angle is m_122416_ × -90 - 90: 0 gives -90°, 1 gives -180°, 2 gives -270° and 3
        // gives -360°.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(direction.m_122416_() * -90F - 90F));
        poseStack.m_85837_(-0.5, -0.5, -0.5);
        // The tank box spans 0.1125 to 0.8875 on both x and z in the turned frame. The surface
        // starts at 0.4375, and when full it reaches 0.4375 + 0.625 = 1.0625.
        float x = 0.1125F;
        float y = 0.4375F;
        float z = 0.1125F;
        float width = 0.775F;
        float height = 0.625F;
        float depth = 0.775F;
        this.drawFluid(tileEntity, poseStack, source, x, y, z, width, height, depth, light);
        poseStack.m_85849_();
    }

    private void drawFluid(WaterTankBlockEntity te, PoseStack poseStack, MultiBufferSource source, float x, float y, float z, float width, float height, float depth, int light) {
        FluidStack fluidStack = te.getTank().getFluid();
        Fluid fluid = fluidStack.getFluid();

        // Returning here skips all texture and vertex work for a tank holding this fluid.
        if (fluid == Fluids.f_76191_)
            return;

        IClientFluidTypeExtensions clientFluid = IClientFluidTypeExtensions.of(fluid);

        //Get our still texture
        ResourceLocation still = clientFluid.getStillTexture(fluid.m_76145_(), te.m_58904_(), te.m_58899_());
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(still);

        //get our sprite's bounds
        float u1 = sprite.m_118409_();
        // Depth 0.775 takes 77.5 percent of the sprite's u span. Math.min keeps u2 from passing
        // the sprite's u bound.
        float u2 = u1 + (sprite.m_118410_() - u1) * depth;
        u2 = Math.min(u2, sprite.m_118410_());

        float v1 = sprite.m_118411_();
        // Width 0.775 takes the same share of the v span, clamped the same way.
        float v2 = v1 + (sprite.m_118412_() - v1) * width;
        v2 = Math.min(v2, sprite.m_118412_());

        int color = clientFluid.getTintColor(fluid.m_76145_(), te.m_58904_(), te.m_58899_());
        // The tint color gives red from bits 16–23, green from 8–15 and blue from 0–7, each
        // divided by 255. For example, 0x8000FF gives about 0.502, 0 and 1.0. The top byte is
        // dropped, and alpha stays 1.
        float r = ((color >> 16) & 255) / 255f;
        float g = ((color >> 8) & 255) / 255f;
        float b = ((color) & 255) / 255f;

        float a = 1;

        // For a tank at 40 percent, 0.625 × 0.4 = 0.25, so the surface sits at 0.6875. The double
        // ratio is narrowed to float on assignment.
        height *= (double) te.getTank().getFluidAmount() / te.getTank().getCapacity(); //scale our fluid by the amount in the tank
          
        VertexConsumer consumer = source.m_6299_(RenderType.m_110466_());
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();

        // One upward-facing quad at y + height covers x..x+width by z..z+depth. u runs u2→u1 along
        // z and v runs v1→v2 along x, with (0, 1, 0) given at each corner.
        consumer.m_252986_(matrix4f, x, y + height, z).m_85950_(r, g, b, a).m_7421_(u2, v1).m_85969_(light).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(matrix4f, x, y + height, z + depth).m_85950_(r, g, b, a).m_7421_(u1, v1).m_85969_(light).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(matrix4f, x + width, y + height, z + depth).m_85950_(r, g, b, a).m_7421_(u1, v2).m_85969_(light).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(matrix4f, x + width, y + height, z).m_85950_(r, g, b, a).m_7421_(u2, v2).m_85969_(light).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
    }
}
