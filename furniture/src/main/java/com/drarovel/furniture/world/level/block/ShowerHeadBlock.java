/*
 * A right-click flips ACTIVATED on the server, and setBlock stores the new state so clients
 * receive it. The block entity's tick, which getTicker hands to the level, is what reacts to that
 * state. The outline is three boxes joined into one and rotated per facing, and the block renders
 * its model.
 */
package com.drarovel.furniture.world.level.block;

import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;
import com.drarovel.furniture.world.level.block.entity.ShowerHeadBlockEntity;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Shower head on a wall, its back toward the wall. ACTIVATED turns the water on; its block entity
 * ticks on both sides (particles on the client, the running sound on the server).
 */
public class ShowerHeadBlock extends FurnitureHorizontalBlock implements class_2343
{
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");

    /**
     * In the east-facing layout a 2-pixel plate at x 14 to 16 meets the block face at x 16. The
     * arm reaches from x 14 to 8, and the head spans x 4 to 10 a little lower down. combineAll
     * merges the three boxes before the rotation.
     */
    private static final class_265[] SHAPES = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(VoxelShapeHelper.combineAll(List.of(
            method_9541(14.0D, 10.0D, 6.0D, 16.0D, 14.0D, 10.0D),
            method_9541(8.0D, 11.0D, 7.0D, 14.0D, 13.0D, 9.0D),
            method_9541(4.0D, 9.0D, 5.0D, 10.0D, 12.0D, 11.0D))), class_2350.field_11034));

    public ShowerHeadBlock(class_4970.class_2251 properties)
    {
        super(properties);
        // By default the shower faces north with the water off.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043).method_11657(ACTIVATED, false));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context)
    {
        return SHAPES[state.method_11654(DIRECTION).method_10161()];
    }

    @Override
    public class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult)
    {
        if(!level.method_8608())
        {
            // cycle turns false to true and true to false. Flag 3 updates the neighbours and sends
            // the change to clients.
            level.method_8652(pos, state.method_28493(ACTIVATED), 3);
        }
        // The client changes nothing itself and waits for the update.
        return class_1269.method_29236(level.method_8608());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // ACTIVATED must be in the definition built during super(properties), or the constructor
        // could not set its default.
        super.method_9515(builder);
        builder.method_11667(ACTIVATED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new ShowerHeadBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type)
    {
        // A ticker is returned only for the shower head's entity type.
        return createTickerHelper(type, ModBlockEntityTypes.SHOWER_HEAD.get(), ShowerHeadBlockEntity::tick);
    }
}
