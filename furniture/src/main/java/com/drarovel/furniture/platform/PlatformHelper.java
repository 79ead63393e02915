package com.drarovel.furniture.platform;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

/**
 * What the loader does for the mod's blocks, with Fabric's behaviour.
 */
public class PlatformHelper
{
    /**
     * Opens the provider's menu for the player. The pos goes to the client with the menu, where
     * the menu type reads it to find the block entity the client's menu works on.
     */
    public void openMenu(class_3222 player, class_3908 provider, class_2338 pos)
    {
        player.method_17355(new ExtendedScreenHandlerFactory<class_2338>()
        {
            @Override
            public class_2338 getScreenOpeningData(class_3222 serverPlayer)
            {
                return pos;
            }

            @Override
            public class_2561 method_5476()
            {
                return provider.method_5476();
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 menuPlayer)
            {
                return provider.createMenu(syncId, inventory, menuPlayer);
            }
        });
    }
}
