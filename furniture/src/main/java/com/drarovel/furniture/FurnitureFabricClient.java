/*
 * Sets up the client-only side in one pass, once the common initializer has run. It registers the
 * client half of the network first. Then it pairs each of four block-entity types with its
 * renderer and each of eight menu types with its screen, and adds one particle provider. Each type
 * is read through get(), so these registrations rely on the registry objects already existing when
 * this runs.
 */
package com.drarovel.furniture;

import com.drarovel.furniture.client.gui.screens.inventory.BinScreen;
import com.drarovel.furniture.client.gui.screens.inventory.DishwasherScreen;
import com.drarovel.furniture.client.gui.screens.inventory.LiquidCrystalDisplayTelevisionScreen;
import com.drarovel.furniture.client.gui.screens.inventory.MicrowaveScreen;
import com.drarovel.furniture.client.gui.screens.inventory.OvenScreen;
import com.drarovel.furniture.client.gui.screens.inventory.PrinterScreen;
import com.drarovel.furniture.client.gui.screens.inventory.WallCabinetScreen;
import com.drarovel.furniture.client.gui.screens.inventory.WashingMachineScreen;
import com.drarovel.furniture.client.particle.ModParticleTypes;
import com.drarovel.furniture.network.NetworkFabric;
import com.drarovel.furniture.client.particle.ShowerParticle;
import com.drarovel.furniture.client.renderer.blockentity.CathodeRayTubeTelevisionBlockEntityRenderer;
import com.drarovel.furniture.client.renderer.blockentity.ChoppingBoardBlockEntityRenderer;
import com.drarovel.furniture.client.renderer.blockentity.CookieJarBlockEntityRenderer;
import com.drarovel.furniture.client.renderer.blockentity.DigitalClockBlockEntityRenderer;
import com.drarovel.furniture.world.inventory.ModMenuTypes;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

/**
 * The mod's client start: registers the screen of each menu, the block-entity renderers and the
 * shower particle's factory.
 */
public class FurnitureFabricClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        // Client-side network setup runs before any renderer or screen is tied to a type.
        NetworkFabric.registerClient();
        // Each renderer is passed as a constructor reference that takes a context, so construction
        // happens later, when the factory is called. That is also when
        // DigitalClockBlockEntityRenderer reads its font from the context, not during this method.
        class_5616.method_32144(ModBlockEntityTypes.CHOPPING_BOARD.get(), ChoppingBoardBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntityTypes.COOKIE_JAR.get(), CookieJarBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntityTypes.DIGITAL_CLOCK.get(), DigitalClockBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntityTypes.CATHODE_RAY_TUBE_TELEVISION.get(), CathodeRayTubeTelevisionBlockEntityRenderer::new);
        // Each screen constructor takes (menu, player inventory, title), which is why it fits as a
        // reference. Each of the eight menu types is given exactly one screen here.
        class_3929.method_17542(ModMenuTypes.WALL_CABINET.get(), WallCabinetScreen::new);
        class_3929.method_17542(ModMenuTypes.BIN.get(), BinScreen::new);
        class_3929.method_17542(ModMenuTypes.MICROWAVE.get(), MicrowaveScreen::new);
        class_3929.method_17542(ModMenuTypes.OVEN.get(), OvenScreen::new);
        class_3929.method_17542(ModMenuTypes.DISHWASHER.get(), DishwasherScreen::new);
        class_3929.method_17542(ModMenuTypes.WASHING_MACHINE.get(), WashingMachineScreen::new);
        class_3929.method_17542(ModMenuTypes.PRINTER.get(), PrinterScreen::new);
        class_3929.method_17542(ModMenuTypes.LIQUID_CRYSTAL_DISPLAY_TELEVISION.get(), LiquidCrystalDisplayTelevisionScreen::new);
        // The shower particle uses the same factory pattern: its provider is built from a
        // constructor reference, not an instance made here.
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.SHOWER.get(), ShowerParticle.Provider::new);
    }
}
