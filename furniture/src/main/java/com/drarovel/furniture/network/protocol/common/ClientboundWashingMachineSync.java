/*
 * Record with the same four components as the dishwasher payload (fluid, amount, block position,
 * washing flag), sent server to client under its own id nfm:washing_machine_sync. That separate id
 * lets a receiver register a separate handler for it.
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

public record ClientboundWashingMachineSync(class_3611 fluid, int fluidAmount, class_2338 pos, boolean washing) implements class_8710 {
    public static final class_8710.class_9154<ClientboundWashingMachineSync> TYPE = new class_8710.class_9154<>(class_2960.method_60655("nfm", "washing_machine_sync"));
    /**
     * Same component order and codecs as the dishwasher payload: registry-encoded fluid, int
     * amount, position, boolean. Reordering the pairs without reordering the record's components
     * would make decoding pass values into the wrong parameters.
     */
    public static final class_9139<class_9129, ClientboundWashingMachineSync> STREAM_CODEC =
            class_9139.method_56905(
                    class_9135.method_56365(class_7924.field_41270),
                    ClientboundWashingMachineSync::fluid,
                    class_9135.field_48550,
                    ClientboundWashingMachineSync::fluidAmount,
                    class_2338.field_48404,
                    ClientboundWashingMachineSync::pos,
                    class_9135.field_48547,
                    ClientboundWashingMachineSync::washing,
                    ClientboundWashingMachineSync::new
            );


    @Override
    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
