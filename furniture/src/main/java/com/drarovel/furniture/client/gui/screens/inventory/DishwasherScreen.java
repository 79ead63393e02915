/*
 * Draws the dishwasher texture as the panel behind what the base screen draws, then the hover
 * layer on top. It holds no state of its own, and since the constructor sets no size, the panel's
 * position and size come entirely from the base class's fields.
 */
package com.drarovel.furniture.client.gui.screens.inventory;

import com.drarovel.furniture.world.inventory.DishwasherMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Screen for DishwasherMenu: its panel, slots and labels.
 */
public class DishwasherScreen extends class_465<DishwasherMenu>
{
    private static final class_2960 TEXTURE = class_2960.method_60655("nfm", "textures/gui/dishwasher.png");

    public DishwasherScreen(DishwasherMenu menu, class_1661 inventory, class_2561 title)
    {
        super(menu, inventory, title);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTicks, int mouseX, int mouseY)
    {
        // Copies a panel-sized region from the texture's top-left corner, so the texture's layout
        // must start at (0, 0).
        graphics.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick)
    {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Runs after super so it draws over the slots and items that super has already rendered.
        this.method_2380(graphics, mouseX, mouseY);
    }
}
