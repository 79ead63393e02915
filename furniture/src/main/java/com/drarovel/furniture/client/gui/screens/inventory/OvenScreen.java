package com.drarovel.furniture.client.gui.screens.inventory;

import com.drarovel.furniture.world.inventory.OvenMenu;
import com.drarovel.furniture.world.level.block.entity.OvenBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class OvenScreen extends class_465<OvenMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655("nfm", "textures/gui/oven.png");

    public OvenScreen(OvenMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        this.field_2792 = 176;
        this.field_2779 = 228;
        // The second label's y sits 94 above the bottom of the 228-high panel: 228 - 94 = 134.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // This takes half of the width the title leaves over. A 60-wide title gives (176 - 60) / 2
        // = 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Draw main background
        guiGraphics.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);

        // Render the fire overlay for each of the 4 burners
        for (int i = 0; i < OvenBlockEntity.BURNERS; i++) {
            renderBurnerFire(guiGraphics, i);
        }
    }

    private void renderBurnerFire(class_332 guiGraphics, int index) {
        // Burners that are not cooking draw nothing.
        if (!this.field_2797.isCooking(index)) {
            return;
        }

        // Fire height scaled to the cooking progress
        int progress = this.field_2797.getScaledProgress(index);

        // Burners are spaced 18px apart horizontally
        int xOffset = 54 + index * 18;

        // Blit the lower part of the 14x14 fire sprite at (176, 0) in the texture
        guiGraphics.method_25302(
                TEXTURE,
                this.field_2776 + xOffset, this.field_2800 + 55 + (14 - progress), // Bottom-anchored on screen
                176, 14 - progress, 14, progress // Fire grows upward with progress
        );
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        guiGraphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // Order matters: super draws method_25420 first, and method_2380 comes last so it draws
        // over the slots and burners.
        super.method_25394(guiGraphics, mouseX, mouseY, delta);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }
}
