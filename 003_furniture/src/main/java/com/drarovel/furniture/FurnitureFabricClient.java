package com.drarovel.furniture;

import net.fabricmc.api.ClientModInitializer;

/**
 * The mod's client start.
 */
public class FurnitureFabricClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
    }
}
