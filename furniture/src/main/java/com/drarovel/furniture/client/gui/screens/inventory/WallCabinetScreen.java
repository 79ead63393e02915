/*
 * Client screen for WallCabinetMenu: the constructor fixes the drawn area at 176 by 197,
 * method_2389 centers that region of the wall cabinet texture and copies it to the screen,
 * method_2388 draws one white label, and method_25394 adds method_2380 after the superclass pass.
 */
package com.drarovel.furniture.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.drarovel.furniture.world.inventory.WallCabinetMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class WallCabinetScreen extends class_465<WallCabinetMenu> {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("nfm", "textures/gui/wall_cabinet.png");

    public WallCabinetScreen(WallCabinetMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // These two sizes set both the texture region copied in method_2389 and the centering
        // offsets computed there.
        this.field_2792 = 176;
        this.field_2779 = 197;
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Centers the panel; with field_22789 = 400, startX = (400 - 176) / 2 = 112.
        int startX = (this.field_22789 - this.field_2792) / 2;
        int startY = (this.field_22790 - this.field_2779) / 2;

        graphics.method_25302(TEXTURE, startX, startY, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        // Label y is field_2779 - 96 + 2, which is 103 for the 197 height set in the constructor.
        graphics.method_27535(this.field_22793, this.field_29347, this.field_25269, this.field_2779 - 96 + 2, 0xFFFFFF);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Super draws the backdrop (method_25420) first; method_2380 runs last so it draws over
        // everything else.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        this.method_2380(graphics, mouseX, mouseY);
    }
}
