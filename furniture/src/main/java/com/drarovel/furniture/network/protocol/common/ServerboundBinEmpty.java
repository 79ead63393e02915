/*
 * Client-to-server record holding only a block position, sent under the id nfm:empty_bin and
 * encoded with the position codec alone.
 */
package com.drarovel.furniture.network.protocol.common;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ServerboundBinEmpty(class_2338 pos) implements class_8710 {
    public static final class_9154<ServerboundBinEmpty> TYPE = new class_9154<>(class_2960.method_60655("nfm", "empty_bin"));
    /**
     * method_56434 takes one codec and getter pair, so the wire form is just the encoded
     * class_2338.
     */
    public static final class_9139<class_2540, ServerboundBinEmpty> STREAM_CODEC = class_9139.method_56434(class_2338.field_48404, ServerboundBinEmpty::pos, ServerboundBinEmpty::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
