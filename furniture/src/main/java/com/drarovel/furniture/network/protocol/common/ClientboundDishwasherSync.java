/*
 * Record that carries a fluid, its amount, a block position and a washing flag from server to
 * client under the id nfm:dishwasher_sync. STREAM_CODEC writes and reads the four components in
 * declaration order and rebuilds the record through its canonical constructor.
 */
package com.drarovel.furniture.network.protocol.common;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ClientboundDishwasherSync(class_3611 fluid, int fluidAmount, class_2338 pos, boolean washing) implements class_8710 {
    public static final class_8710.class_9154<ClientboundDishwasherSync> TYPE = new class_8710.class_9154<>(class_2960.method_60655("nfm", "dishwasher_sync"));
    /**
     * The fluid is encoded as an entry of the class_7924.field_41270 registry, then the int, the
     * position and the boolean. The pairs must follow the constructor's parameter order, because
     * method_56905 passes the decoded values to ClientboundDishwasherSync::new by position.
     */
    public static final class_9139<class_9129, ClientboundDishwasherSync> STREAM_CODEC =
            class_9139.method_56905(
                    class_9135.method_56365(class_7924.field_41270),
                    ClientboundDishwasherSync::fluid,
                    class_9135.field_48550,
                    ClientboundDishwasherSync::fluidAmount,
                    class_2338.field_48404,
                    ClientboundDishwasherSync::pos,
                    class_9135.field_48547,
                    ClientboundDishwasherSync::washing,
                    ClientboundDishwasherSync::new
            );


    /**
     * Returns the shared TYPE so the networking layer matches this payload to the codec registered
     * under the same id.
     */
    @Override
    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
