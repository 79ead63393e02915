/*
 * Runs once at mod start and calls every registry's init in a fixed order, then registers the
 * network payloads last.
 */
package com.drarovel.furniture;

import com.drarovel.furniture.client.particle.ModParticleTypes;
import com.drarovel.furniture.network.NetworkFabric;
import com.drarovel.furniture.sounds.ModSoundEvents;
import com.drarovel.furniture.world.inventory.ModMenuTypes;
import com.drarovel.furniture.world.item.ModItems;
import com.drarovel.furniture.world.item.crafting.ModRecipeSerializers;
import com.drarovel.furniture.world.item.crafting.ModRecipeTypes;
import com.drarovel.furniture.world.level.block.ModBlocks;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;
import com.drarovel.furniture.world.level.fluid.ModFluids;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's start on both sides: loads every registry class, blocks before their items.
 */
public class FurnitureFabric implements ModInitializer
{
    @Override
    public void onInitialize()
    {
        ModSoundEvents.init();
        ModBlocks.init();
        ModFluids.init();
        ModItems.init();
        ModBlockEntityTypes.init();
        ModMenuTypes.init();
        ModParticleTypes.init();
        ModRecipeTypes.init();
        ModRecipeSerializers.init();
        // Payload registration follows all the registry inits above, so it runs after every
        // content type has been set up.
        NetworkFabric.register();
    }
}
