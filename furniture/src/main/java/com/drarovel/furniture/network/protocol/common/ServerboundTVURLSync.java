package com.drarovel.furniture.network.protocol.common;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The URL the player typed for one channel of the TV at pos. Any check on these values is left to
 * the handler.
 */
public record ServerboundTVURLSync(class_2338 pos, int channel, String url) implements class_8710 {
    public static final class_9154<ServerboundTVURLSync> TYPE = new class_9154<>(class_2960.method_60655("nfm", "set_tv_url"));
    /**
     * The wire order is pos, channel, then url, matching the constructor.
     */
    public static final class_9139<class_2540, ServerboundTVURLSync> STREAM_CODEC = class_9139.method_56436(class_2338.field_48404, ServerboundTVURLSync::pos, class_9135.field_48550, ServerboundTVURLSync::channel, class_9135.field_48554, ServerboundTVURLSync::url, ServerboundTVURLSync::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
