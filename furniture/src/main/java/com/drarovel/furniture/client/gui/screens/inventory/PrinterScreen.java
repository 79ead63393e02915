/*
 * Draws the printer panel, then overlays a partial strip of the same texture sized from the menu's
 * progress and maximum. The arrow is recomputed every frame from the menu, so this screen keeps no
 * progress of its own.
 */
package com.drarovel.furniture.client.gui.screens.inventory;

import com.drarovel.furniture.world.inventory.PrinterMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Screen for PrinterMenu: its panel, slots and labels, and an arrow between the book and the
 * output that fills as the copy progresses.
 */
public class PrinterScreen extends class_465<PrinterMenu>
{
    private static final class_2960 TEXTURE = class_2960.method_60655("nfm", "textures/gui/printer.png");

    public PrinterScreen(PrinterMenu menu, class_1661 inventory, class_2561 title)
    {
        super(menu, inventory, title);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTicks, int mouseX, int mouseY)
    {
        graphics.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
        int max = this.field_2797.getMaxProgress();
        // A maximum of 0 gives width 0 instead of a division by zero. Integer division rounds
        // down: progress 50 of 200 gives 50 × 24 / 200 = 6 pixels.
        int width = max > 0 ? this.field_2797.getProgress() * 24 / max : 0;
        // Skips the draw at zero width, which happens before any progress is made or while the
        // maximum is 0.
        if(width > 0)
        {
            // Takes the filled arrow from the texture at (176, 0), 17 pixels high, and draws it 79
            // right and 35 down from the panel's corner. Only the first width pixels are shown.
            graphics.method_25302(TEXTURE, this.field_2776 + 79, this.field_2800 + 35, 176, 0, width, 17);
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick)
    {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Drawn last, so it appears above the panel and the arrow that super drew.
        this.method_2380(graphics, mouseX, mouseY);
    }
}
