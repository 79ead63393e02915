/*
 * Registers the mod's eight menu types, each a Fabric ExtendedScreenHandlerType carrying a block
 * pos. On the server, PlatformHelper.openMenu supplies the pos, and the block pos codec writes it
 * into the open packet. The client decodes it and passes it to the menu's pos constructor, which
 * looks up the block entity there. Every menu constructor calls its type's get(), so this class
 * must be initialised before any menu is built.
 */
package com.drarovel.furniture.world.inventory;

import com.drarovel.furniture.platform.Services;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2338;

public class ModMenuTypes
{
    /**
     * Each menu's open packet carries the block pos, where the client's menu finds its block
     * entity.
     */
    public static final Supplier<ExtendedScreenHandlerType<WallCabinetMenu, class_2338>> WALL_CABINET = Services.REGISTRY.registerMenuType("wall_cabinet", () -> new ExtendedScreenHandlerType<WallCabinetMenu, class_2338>(WallCabinetMenu::new, class_2338.field_48404));
    /**
     * BinMenu::new resolves to the (int, class_1661, class_2338) constructor, because the factory
     * receives the decoded pos. The constructor that takes a BinBlockEntity is not reached through
     * this type.
     */
    public static final Supplier<ExtendedScreenHandlerType<BinMenu, class_2338>> BIN = Services.REGISTRY.registerMenuType("bin", () -> new ExtendedScreenHandlerType<BinMenu, class_2338>(BinMenu::new, class_2338.field_48404));
    public static final Supplier<ExtendedScreenHandlerType<MicrowaveMenu, class_2338>> MICROWAVE = Services.REGISTRY.registerMenuType("microwave", () -> new ExtendedScreenHandlerType<MicrowaveMenu, class_2338>(MicrowaveMenu::new, class_2338.field_48404));
    public static final Supplier<ExtendedScreenHandlerType<OvenMenu, class_2338>> OVEN = Services.REGISTRY.registerMenuType("oven", () -> new ExtendedScreenHandlerType<OvenMenu, class_2338>(OvenMenu::new, class_2338.field_48404));
    public static final Supplier<ExtendedScreenHandlerType<DishwasherMenu, class_2338>> DISHWASHER = Services.REGISTRY.registerMenuType("dishwasher", () -> new ExtendedScreenHandlerType<DishwasherMenu, class_2338>(DishwasherMenu::new, class_2338.field_48404));
    public static final Supplier<ExtendedScreenHandlerType<WashingMachineMenu, class_2338>> WASHING_MACHINE = Services.REGISTRY.registerMenuType("washing_machine", () -> new ExtendedScreenHandlerType<WashingMachineMenu, class_2338>(WashingMachineMenu::new, class_2338.field_48404));
    public static final Supplier<ExtendedScreenHandlerType<PrinterMenu, class_2338>> PRINTER = Services.REGISTRY.registerMenuType("printer", () -> new ExtendedScreenHandlerType<PrinterMenu, class_2338>(PrinterMenu::new, class_2338.field_48404));
    /**
     * This pos constructor takes the player's inventory only to find the level, because the TV
     * menu has no slots.
     */
    public static final Supplier<ExtendedScreenHandlerType<LiquidCrystalDisplayTelevisionMenu, class_2338>> LIQUID_CRYSTAL_DISPLAY_TELEVISION = Services.REGISTRY.registerMenuType("liquid_crystal_display_television", () -> new ExtendedScreenHandlerType<LiquidCrystalDisplayTelevisionMenu, class_2338>(LiquidCrystalDisplayTelevisionMenu::new, class_2338.field_48404));

    /**
     * Empty on purpose; calling it forces class initialisation, which registers every menu type.
     */
    public static void init() {}
}
