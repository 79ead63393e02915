/*
 * Client-to-server record with a block position and an int channel, sent under the id
 * nfm:select_tv_channel. Its codec writes the position and then the channel, and reads them back
 * in the same order.
 */
package com.drarovel.furniture.network.protocol.common;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ServerboundTVChannelSync(class_2338 pos, int channel) implements class_8710 {
    public static final class_9154<ServerboundTVChannelSync> TYPE = new class_9154<>(class_2960.method_60655("nfm", "select_tv_channel"));
    /**
     * The channel uses class_9135.field_48550, the same codec the clientbound records use for
     * their int amount, and method_56435 decodes position then channel into
     * ServerboundTVChannelSync::new.
     */
    public static final class_9139<class_2540, ServerboundTVChannelSync> STREAM_CODEC = class_9139.method_56435(class_2338.field_48404, ServerboundTVChannelSync::pos, class_9135.field_48550, ServerboundTVChannelSync::channel, ServerboundTVChannelSync::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
