/*
 * Lets the user pick one of CHANNELS channels and edit the URL stored for it on the block entity.
 * selectedChannel is shared state: method_25426 starts it from the block state's CHANNEL property,
 * each channel button changes it, and saveAndSendUrl reads it. A channel button sends
 * ServerboundTVChannelSync at once. Done sends ServerboundTVURLSync with the trimmed field text,
 * and Cancel sends nothing. No background texture is drawn, only a centered title over the
 * widgets.
 */
package com.drarovel.furniture.client.gui.screens.inventory;

import com.drarovel.furniture.network.protocol.common.ServerboundTVChannelSync;
import com.drarovel.furniture.network.protocol.common.ServerboundTVURLSync;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.inventory.LiquidCrystalDisplayTelevisionMenu;
import com.drarovel.furniture.world.level.block.LiquidCrystalDisplayTelevisionBlock;
import com.drarovel.furniture.world.level.block.entity.LiquidCrystalDisplayTelevisionBlockEntity;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class LiquidCrystalDisplayTelevisionScreen extends class_465<LiquidCrystalDisplayTelevisionMenu> {
    /**
     * Recreated on each method_25426 call and read back by saveAndSendUrl, so the field only holds
     * text while this screen is open.
     */
    private class_342 urlInput;
    /**
     * Stays 0 when there is no block entity, no level, or no CHANNEL property on the state.
     */
    private int selectedChannel = 0;

    public LiquidCrystalDisplayTelevisionScreen(LiquidCrystalDisplayTelevisionMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        this.field_2792 = 210;
        // The 210 width is also what the title is centered against in method_2388.
        this.field_2779 = 130;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.field_25270 = -1000; // Hide player inventory label

        LiquidCrystalDisplayTelevisionBlockEntity tv = this.field_2797.getBlockEntity();
        // The state is looked up only when both tv and its method_10997 are non-null, because the
        // lookup calls method_8320 on that object.
        class_2680 state = (tv != null && tv.method_10997() != null) ? tv.method_10997().method_8320(tv.method_11016()) : null;
        // The property check comes first, so method_11654 only reads CHANNEL from states that have
        // it.
        if (state != null && state.method_28498(LiquidCrystalDisplayTelevisionBlock.CHANNEL)) {
            this.selectedChannel = state.method_11654(LiquidCrystalDisplayTelevisionBlock.CHANNEL);
        }

        this.urlInput = new class_342(this.field_22793, this.field_2776 + 15, this.field_2800 + 45, 180, 18, class_2561.method_43471("gui.field.nfm.tv.url"));
        this.urlInput.method_1880(256);
        // Prefills the field with the stored URL of the starting channel, or an empty string
        // without a block entity.
        this.urlInput.method_1852(tv != null ? tv.getChannelUrl(this.selectedChannel) : "");
        this.method_37063(this.urlInput);

        for (int i = 0; i < LiquidCrystalDisplayTelevisionBlockEntity.CHANNELS; i++) {
            // The lambda captures this per-iteration copy, since Java lambdas need an effectively
            // final variable and cannot use i.
            final int channelIndex = i;
            class_4185 channelBtn = class_4185.method_46430(class_2561.method_43470("Ch " + (i + 1)), button -> {
                this.selectedChannel = channelIndex;
                if (tv != null) {
                    // Replaces the field text with the new channel's stored URL, dropping any
                    // unsaved edit.
                    this.urlInput.method_1852(tv.getChannelUrl(this.selectedChannel));
                }
                // This sends the sync even if the same channel is clicked again.
                onChannelButtonClicked(channelIndex);
            }).method_46434(this.field_2776 + 15 + (i * 60), this.field_2800 + 18, 55, 20).method_46431();
            this.method_37063(channelBtn);
        }

        class_4185 saveBtn = class_4185.method_46430(class_2561.method_43471("gui.done"), button -> saveAndSendUrl())
                .method_46434(this.field_2776 + 15, this.field_2800 + 75, 85, 20).method_46431();

        // Sends nothing, but channel changes made with the channel buttons were already sent on
        // click.
        class_4185 cancelBtn = class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> this.method_25419())
                .method_46434(this.field_2776 + 110, this.field_2800 + 75, 85, 20).method_46431();

        this.method_37063(saveBtn);
        this.method_37063(cancelBtn);
    }

    private void onChannelButtonClicked(int channelIndex) {
        LiquidCrystalDisplayTelevisionBlockEntity tv = this.field_2797.getBlockEntity();
        if (tv != null) {
            Services.NETWORK.sendToServer(new ServerboundTVChannelSync(tv.method_11016(), channelIndex));
        }
    }

    private void saveAndSendUrl() {
        // Surrounding spaces are dropped, so "  abc " is sent as "abc". An empty field is still
        // sent, as "".
        String newUrl = this.urlInput.method_1882().trim();
        LiquidCrystalDisplayTelevisionBlockEntity tv = this.field_2797.getBlockEntity();
        if (tv != null) {
            Services.NETWORK.sendToServer(new ServerboundTVURLSync(tv.method_11016(), this.selectedChannel, newUrl));
        }
        // Runs even when tv is null, so the screen ends without sending anything.
        this.method_25419();
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTicks, int mouseX, int mouseY) {}

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        int titleWidth = this.field_22793.method_27525(this.field_22785);
        int centeredX = (this.field_2792 - titleWidth) / 2;
        // Uses a fixed y of 6 and its own x instead of field_25267 and field_25268. A 60-wide
        // title lands at (210 - 60) / 2 = 75.
        guiGraphics.method_51439(this.field_22793, this.field_22785, centeredX, 6, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }
}
