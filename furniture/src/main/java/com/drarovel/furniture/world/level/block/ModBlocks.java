/*
 * Declares every block of the mod as a static supplier, each created through register. register
 * passes the id and factory to the platform's block registry and records the result in ALL. All of
 * this runs during class initialisation in declaration order. So ALL must be initialised before
 * the first register call, and the beds are registered between the sofa and the coffee table. Each
 * factory call gets fresh block properties from furniture().
 */
package com.drarovel.furniture.world.level.block;

import com.drarovel.furniture.platform.Services;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1767;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class ModBlocks
{
    /**
     * Every block of the mod by id, in registration order; ModItems gives each one its item.
     */
    public static final Map<String, Supplier<? extends class_2248>> ALL = new LinkedHashMap<>();

    public static final Supplier<ModernChairBlock> MODERN_CHAIR = register("modern_chair", () -> new ModernChairBlock(furniture()));
    public static final Supplier<ModernSofaBlock> MODERN_SOFA = register("modern_sofa", () -> new ModernSofaBlock(furniture()));
    /**
     * Registers one bed per dye colour as its own block, in enum order.
     */
    public static final Map<class_1767, Supplier<ModernBedBlock>> MODERN_BEDS = registerBeds();
    public static final Supplier<ModernCoffeeTableBlock> MODERN_COFFEE_TABLE = register("modern_coffee_table", () -> new ModernCoffeeTableBlock(furniture()));
    public static final Supplier<OvenRangeHoodBlock> OVEN_RANGE_HOOD = register("oven_range_hood", () -> new OvenRangeHoodBlock(furniture()));
    public static final Supplier<ComputerBlock> COMPUTER = register("computer", () -> new ComputerBlock(furniture()));
    /**
     * The wreath adds no collision on top of the shared properties. Because furniture() builds a
     * new object on each call, this change affects no other block.
     */
    public static final Supplier<WreathBlock> WREATH = register("wreath", () -> new WreathBlock(furniture().method_9634()));
    public static final Supplier<SinkBlock> SINK = register("sink", () -> new SinkBlock(furniture()));
    public static final Supplier<TapBlock> TAP = register("tap", () -> new TapBlock(furniture()));
    public static final Supplier<ToiletBlock> TOILET = register("toilet", () -> new ToiletBlock(furniture()));
    public static final Supplier<WaterTankBlock> WATER_TANK = register("water_tank", () -> new WaterTankBlock(furniture()));
    public static final Supplier<BathBlock> BATH = register("bath", () -> new BathBlock(furniture()));
    public static final Supplier<ToasterBlock> TOASTER_LIGHT = register("toaster_light", () -> new ToasterBlock(furniture()));
    public static final Supplier<PlateBlock> PLATE = register("plate", () -> new PlateBlock(furniture()));
    public static final Supplier<ChoppingBoardBlock> CHOPPING_BOARD_OAK = register("chopping_board_oak", () -> new ChoppingBoardBlock(furniture()));
    public static final Supplier<CookieJarBlock> COOKIE_JAR = register("cookie_jar", () -> new CookieJarBlock(furniture()));
    public static final Supplier<WallCabinetBlock> WALL_CABINET = register("wall_cabinet", () -> new WallCabinetBlock(furniture()));
    public static final Supplier<BinBlock> BIN = register("bin", () -> new BinBlock(furniture()));
    public static final Supplier<MicrowaveBlock> MICROWAVE = register("microwave", () -> new MicrowaveBlock(furniture()));
    public static final Supplier<OvenBlock> OVEN = register("oven", () -> new OvenBlock(furniture()));
    public static final Supplier<StereoBlock> STEREO = register("stereo", () -> new StereoBlock(furniture()));
    public static final Supplier<DigitalClockBlock> DIGITAL_CLOCK = register("digital_clock", () -> new DigitalClockBlock(furniture()));
    public static final Supplier<CathodeRayTubeTelevisionBlock> CATHODE_RAY_TUBE_TELEVISION = register("cathode_ray_tube_television", () -> new CathodeRayTubeTelevisionBlock(furniture()));
    public static final Supplier<LiquidCrystalDisplayTelevisionBlock> LIQUID_CRYSTAL_DISPLAY_TELEVISION = register("liquid_crystal_display_television", () -> new LiquidCrystalDisplayTelevisionBlock(furniture()));
    public static final Supplier<DishwasherBlock> DISHWASHER = register("dishwasher", () -> new DishwasherBlock(furniture()));
    public static final Supplier<WashingMachineBlock> WASHING_MACHINE = register("washing_machine", () -> new WashingMachineBlock(furniture()));
    public static final Supplier<PrinterBlock> PRINTER = register("printer", () -> new PrinterBlock(furniture()));
    public static final Supplier<ShowerHeadBlock> SHOWER_HEAD = register("shower_head", () -> new ShowerHeadBlock(furniture()));

    private static class_4970.class_2251 furniture()
    {
        // Sets hardness and resistance to 2.0 through strength, and turns off occlusion so
        // neighbouring faces behind the model still render.
        return class_4970.class_2251.method_9637().method_9632(2.0F).method_22488();
    }

    private static Map<class_1767, Supplier<ModernBedBlock>> registerBeds()
    {
        // An EnumMap keys the beds by colour and iterates them in the enum's order.
        Map<class_1767, Supplier<ModernBedBlock>> beds = new EnumMap<>(class_1767.class);
        for(class_1767 color : class_1767.values())
        {
            // Ids are modern_bed_ followed by the colour's name. The lambda captures this loop's
            // colour, so each factory builds the bed for its own colour.
            beds.put(color, register("modern_bed_" + color.method_7792(), () -> new ModernBedBlock(color, furniture())));
        }
        return beds;
    }

    private static <T extends class_2248> Supplier<T> register(String id, Supplier<T> block)
    {
        // Whatever the registry returns is what ALL stores and the calling field holds.
        Supplier<T> registered = Services.REGISTRY.registerBlock(id, block);
        // A repeated id would overwrite the earlier entry in ALL but keep its first position, as a
        // LinkedHashMap does on a repeated key.
        ALL.put(id, registered);
        return registered;
    }

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every block.
     */
    public static void init() {}
}
