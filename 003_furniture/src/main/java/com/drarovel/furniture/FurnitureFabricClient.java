package com.drarovel.furniture;

import com.drarovel.furniture.client.renderer.blockentity.CathodeRayTubeTelevisionBlockEntityRenderer;
import com.drarovel.furniture.client.renderer.blockentity.ChoppingBoardBlockEntityRenderer;
import com.drarovel.furniture.client.renderer.blockentity.CookieJarBlockEntityRenderer;
import com.drarovel.furniture.client.renderer.blockentity.DigitalClockBlockEntityRenderer;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_5616;

/**
 * The mod's client start.
 */
public class FurnitureFabricClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        class_5616.method_32144(ModBlockEntityTypes.CHOPPING_BOARD.get(), ChoppingBoardBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntityTypes.COOKIE_JAR.get(), CookieJarBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntityTypes.DIGITAL_CLOCK.get(), DigitalClockBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntityTypes.CATHODE_RAY_TUBE_TELEVISION.get(), CathodeRayTubeTelevisionBlockEntityRenderer::new);
    }
}
