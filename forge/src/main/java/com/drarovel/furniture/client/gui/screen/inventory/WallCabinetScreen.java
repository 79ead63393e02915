/*
 * Shows the wall cabinet menu as a 176 by 197 panel drawn from one texture: m_7286_ centres and
 * draws that texture, m_280003_ draws one white label, and m_88315_ calls m_280273_ before the
 * superclass pass and m_280072_ after it.
 */
package com.drarovel.furniture.client.gui.screen.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.drarovel.furniture.inventory.container.WallCabinetMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WallCabinetScreen extends AbstractContainerScreen<WallCabinetMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("nfm", "textures/gui/wall_cabinet.png");

    public WallCabinetScreen(WallCabinetMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // These two sizes must match the panel in the texture, because m_7286_ copies exactly this
        // region and centres by it.
        this.f_97726_ = 176; // bredd
        this.f_97727_ = 197; // höjd
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        // Full white leaves the texture untinted by any colour set earlier.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // With f_96543_ at 320, x = (320 - 176) / 2 = 72; integer division drops an odd half
        // pixel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Rita spelarinventariets etikett (vit, med skugga).
        // With f_97727_ at 197, the label's y is 197 - 96 + 2 = 103.
        graphics.m_280430_(this.f_96547_, this.f_169604_,
                this.f_97730_,                 // x
                this.f_97727_ - 96 + 2,        // y
                0xFFFFFF);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Runs before super so everything the superclass draws lands on top of it.
        this.m_280273_(graphics);                    // mörk bg
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);    // tooltips
    }
}
