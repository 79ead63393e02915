/*
 * Draws the microwave background centered in the space given by field_22789 and field_22790, and
 * overlays a 5-high arrow strip whose width follows the menu's getScaledProgress while isCooking
 * is true. method_2388 draws only the field_29347 label, so no title text is drawn here.
 */
package com.drarovel.furniture.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.drarovel.furniture.world.inventory.MicrowaveMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class MicrowaveScreen extends class_465<MicrowaveMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655("nfm", "textures/gui/microwave.png");

    public MicrowaveScreen(MicrowaveMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        this.field_2792 = 176;
        // These sizes are used for centering, as the background blit size, and to place the label.
        this.field_2779 = 174;
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Sets the shader, a white color with no tint and texture slot 0 before any blit, so the
        // colors of TEXTURE appear unchanged.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // For example, a field_22789 of 400 gives x = (400 - 176) / 2 = 112.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Draw background
        guiGraphics.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        // Draw arrow
        renderProgressBar(guiGraphics, x, y);
    }

    private void renderProgressBar(class_332 guiGraphics, int x, int y) {
        // When not cooking, no strip is drawn. Otherwise the strip is copied from texture x 176,
        // and its width is exactly the scaled progress, so 0 draws nothing.
        if (this.field_2797.isCooking()) {
            // Draw filled portion of arrow (u: 176 = starting x in texture)
            guiGraphics.method_25302(TEXTURE, x + 120, y + 26, 176, 0, this.field_2797.getScaledProgress(), 5);
        }
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // The label's y is 174 - 96 + 2 = 80, measured from the bottom of the 174 height.
        guiGraphics.method_27535(this.field_22793, this.field_29347, this.field_25269, this.field_2779 - 96 + 2, 0x404040);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // Order matters: super draws method_25420 first, and method_2380 runs last so it draws
        // over the slots.
        super.method_25394(guiGraphics, mouseX, mouseY, delta);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }
}
