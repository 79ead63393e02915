/*
 * Registers the mod's eight sound events as soon as the class is initialised, each through
 * registerSoundEvent. Each event's id is its string under the nfm namespace. The fields hold
 * suppliers of the registered events, and init exists only to trigger that loading.
 */
package com.drarovel.furniture.sounds;

import com.drarovel.furniture.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_3414;

public class ModSoundEvents
{
    /**
     * The fields are set in declaration order during class initialisation. Reading any one of
     * them, or calling init, therefore registers all eight.
     */
    public static final Supplier<class_3414> BLOCK_CHOPPING_BOARD_KNIFE_CHOP = Services.REGISTRY.registerSoundEvent("block.chopping_board.knife_chop");
    public static final Supplier<class_3414> BLOCK_CABINET_OPEN = Services.REGISTRY.registerSoundEvent("block.cabinet.open");
    public static final Supplier<class_3414> BLOCK_CABINET_CLOSE = Services.REGISTRY.registerSoundEvent("block.cabinet.close");
    public static final Supplier<class_3414> BLOCK_BIN_OPEN = Services.REGISTRY.registerSoundEvent("block.bin.open");
    public static final Supplier<class_3414> BLOCK_BIN_CLOSE = Services.REGISTRY.registerSoundEvent("block.bin.close");
    public static final Supplier<class_3414> BLOCK_MICROWAVE_RUNNING = Services.REGISTRY.registerSoundEvent("block.microwave.running");
    public static final Supplier<class_3414> BLOCK_MICROWAVE_FINISH = Services.REGISTRY.registerSoundEvent("block.microwave.finish");
    public static final Supplier<class_3414> BLOCK_SHOWER_RUNNING = Services.REGISTRY.registerSoundEvent("block.shower.running");

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every sound.
     */
    public static void init() {}
}
