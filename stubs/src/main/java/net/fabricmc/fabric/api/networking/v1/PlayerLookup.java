// Stand-in for Fabric API's PlayerLookup, not Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup
{
    private PlayerLookup()
    {
    }

    /** The players whose clients track the block entity: here, every player in its server world. */
    public static Collection<class_3222> tracking(class_2586 blockEntity)
    {
        return blockEntity.method_10997() instanceof class_3218 world ? List.copyOf(world.method_18456()) : List.of();
    }
}
