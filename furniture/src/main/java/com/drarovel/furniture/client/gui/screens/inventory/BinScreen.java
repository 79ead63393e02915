/*
 * Draws the bin's background from TEXTURE and two white labels, and adds a button that sends a
 * ServerboundBinEmpty packet, built from the menu's block entity via method_11016, to the server.
 * Nothing is emptied on the client; the button only sends the packet.
 */
package com.drarovel.furniture.client.gui.screens.inventory;

import com.drarovel.furniture.network.protocol.common.ServerboundBinEmpty;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.inventory.BinMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class BinScreen extends class_465<BinMenu> {
    /**
     * Drawn whole, from texture origin 0,0, by method_2389 as the only background layer.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("nfm", "textures/gui/bin.png");

    public BinScreen(BinMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // These sizes set the blit size in method_2389 and the width used to center the title.
        this.field_2792 = 176;
        this.field_2779 = 197;
        // Puts the second label 94 above the bottom edge: 197 - 94 = 103.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // For example, a 60-wide title gives (176 - 60) / 2 = 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;  // Center title

        // Empty button: asks the server to empty the bin
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.button.nfm.bin.empty"), (button) -> {
            // The packet carries only the value of method_11016, so the server side works out
            // which bin to empty from that alone.
            Services.NETWORK.sendToServer(new ServerboundBinEmpty(this.method_17577().getBlockEntity().method_11016()));
            button.method_25365(false);
        }).method_46434(this.field_2776 + 128, this.field_2800 + 48, 40, 20).method_46431());
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Background
        guiGraphics.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // Labels
        guiGraphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFFFFFF, false);
        // Both labels use white (0xFFFFFF) with the last argument false, unlike the darker
        // 0x404040 of the other screens.
        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0xFFFFFF, false);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // Order matters: super draws method_25420 first and its widgets over it, and method_2380
        // comes last so it draws on top of everything.
        super.method_25394(guiGraphics, mouseX, mouseY, delta);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }
}
