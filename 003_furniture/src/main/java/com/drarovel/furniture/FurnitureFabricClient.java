package com.drarovel.furniture;

import com.drarovel.furniture.client.gui.screens.inventory.BinScreen;
import com.drarovel.furniture.client.gui.screens.inventory.WallCabinetScreen;
import com.drarovel.furniture.world.inventory.ModMenuTypes;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

/**
 * The mod's client start: registers the screen of each menu.
 */
public class FurnitureFabricClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        class_3929.method_17542(ModMenuTypes.WALL_CABINET.get(), WallCabinetScreen::new);
        class_3929.method_17542(ModMenuTypes.BIN.get(), BinScreen::new);
    }
}
