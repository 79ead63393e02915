/*
 * Declares one block entity type for each furniture block that needs one, and registers each
 * through the platform registry service. register hands the service a supplier that builds the
 * type from a factory and one block, and the service returns a supplier; callers such as the
 * television's constructor call get() on it. The fields are set during class initialisation in
 * declaration order, so the first touch of the class runs every register call. init exists only to
 * cause that touch.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

public class ModBlockEntityTypes
{
    public static final Supplier<class_2591<SinkBlockEntity>> SINK = register("sink", SinkBlockEntity::new, ModBlocks.SINK);
    public static final Supplier<class_2591<TapBlockEntity>> TAP = register("tap", TapBlockEntity::new, ModBlocks.TAP);
    public static final Supplier<class_2591<ToiletBlockEntity>> TOILET = register("toilet", ToiletBlockEntity::new, ModBlocks.TOILET);
    public static final Supplier<class_2591<WaterTankBlockEntity>> WATER_TANK = register("water_tank", WaterTankBlockEntity::new, ModBlocks.WATER_TANK);
    public static final Supplier<class_2591<BathBlockEntity>> BATH = register("bath", BathBlockEntity::new, ModBlocks.BATH);
    /**
     * Only TOASTER_LIGHT is passed as this type's block; no other toaster block appears in this
     * builder.
     */
    public static final Supplier<class_2591<ToasterBlockEntity>> TOASTER = register("toaster", ToasterBlockEntity::new, ModBlocks.TOASTER_LIGHT);
    public static final Supplier<class_2591<PlateBlockEntity>> PLATE = register("plate", PlateBlockEntity::new, ModBlocks.PLATE);
    /**
     * Likewise, CHOPPING_BOARD_OAK is the only block passed for the chopping board type.
     */
    public static final Supplier<class_2591<ChoppingBoardBlockEntity>> CHOPPING_BOARD = register("chopping_board", ChoppingBoardBlockEntity::new, ModBlocks.CHOPPING_BOARD_OAK);
    public static final Supplier<class_2591<CookieJarBlockEntity>> COOKIE_JAR = register("cookie_jar", CookieJarBlockEntity::new, ModBlocks.COOKIE_JAR);
    public static final Supplier<class_2591<WallCabinetBlockEntity>> WALL_CABINET = register("wall_cabinet", WallCabinetBlockEntity::new, ModBlocks.WALL_CABINET);
    public static final Supplier<class_2591<BinBlockEntity>> BIN = register("bin", BinBlockEntity::new, ModBlocks.BIN);
    public static final Supplier<class_2591<MicrowaveBlockEntity>> MICROWAVE = register("microwave", MicrowaveBlockEntity::new, ModBlocks.MICROWAVE);
    public static final Supplier<class_2591<OvenBlockEntity>> OVEN = register("oven", OvenBlockEntity::new, ModBlocks.OVEN);
    public static final Supplier<class_2591<StereoBlockEntity>> STEREO = register("stereo", StereoBlockEntity::new, ModBlocks.STEREO);
    public static final Supplier<class_2591<DigitalClockBlockEntity>> DIGITAL_CLOCK = register("digital_clock", DigitalClockBlockEntity::new, ModBlocks.DIGITAL_CLOCK);
    public static final Supplier<class_2591<CathodeRayTubeTelevisionBlockEntity>> CATHODE_RAY_TUBE_TELEVISION = register("cathode_ray_tube_television", CathodeRayTubeTelevisionBlockEntity::new, ModBlocks.CATHODE_RAY_TUBE_TELEVISION);
    public static final Supplier<class_2591<LiquidCrystalDisplayTelevisionBlockEntity>> LIQUID_CRYSTAL_DISPLAY_TELEVISION = register("liquid_crystal_display_television", LiquidCrystalDisplayTelevisionBlockEntity::new, ModBlocks.LIQUID_CRYSTAL_DISPLAY_TELEVISION);
    public static final Supplier<class_2591<DishwasherBlockEntity>> DISHWASHER = register("dishwasher", DishwasherBlockEntity::new, ModBlocks.DISHWASHER);
    public static final Supplier<class_2591<WashingMachineBlockEntity>> WASHING_MACHINE = register("washing_machine", WashingMachineBlockEntity::new, ModBlocks.WASHING_MACHINE);
    public static final Supplier<class_2591<PrinterBlockEntity>> PRINTER = register("printer", PrinterBlockEntity::new, ModBlocks.PRINTER);
    public static final Supplier<class_2591<ShowerHeadBlockEntity>> SHOWER_HEAD = register("shower_head", ShowerHeadBlockEntity::new, ModBlocks.SHOWER_HEAD);

    /**
     * The type is built inside a lambda, so block.get() runs only when the registry service calls
     * the supplier, after the blocks exist, rather than while this class initialises. Each result
     * has type class_2591 of T, so a field's generic type matches its factory's entity class.
     */
    private static <T extends class_2586> Supplier<class_2591<T>> register(String id, class_2591.class_5559<T> factory, Supplier<? extends class_2248> block)
    {
        // method_11034 turns the builder into the type and is given null as its only argument.
        return Services.REGISTRY.registerBlockEntityType(id, () -> class_2591.class_2592.<T>method_20528(factory, block.get()).method_11034(null));
    }

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every type.
     */
    public static void init() {}
}
