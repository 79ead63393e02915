/*
 * Wall cabinet block that gives every state a precomputed collision shape and opens a container
 * menu for its block entity when used. The constructor sets the default state, then calls
 * generateShapes, which combines four rotated boxes per facing into one shape and stores it in
 * SHAPES for every state in field_10647. method_9530 and method_9571 only read from that map.
 * method_55766 hands the WallCabinetBlockEntity at the clicked position to
 * Services.PLATFORM.openMenu, and method_10123 creates that block entity.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.entity.WallCabinetBlockEntity;

import java.util.ArrayList;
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
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Wall-mounted cabinet with container storage.
 */
@SuppressWarnings("deprecation")
public class WallCabinetBlock extends FurnitureHorizontalBlock implements class_2343
{
    /**
     * Added to the state builder in method_9515, so each facing has an open and a closed state;
     * generateShapes reads only DIRECTION, so both get the same shape.
     */
    public static final class_2746 OPEN = class_2746.method_11825("open");

    /**
     * Filled once in the constructor with one entry per state from field_10647.method_11662(), so
     * lookups never rebuild shapes.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public WallCabinetBlock(class_4970.class_2251 props)
    {
        super(props);
        // The default state faces class_2350.field_11043 with OPEN false; both properties must
        // exist in field_10647, which method_9515 guarantees.
        this.method_9590(this.field_10647.method_11664().method_11657(DIRECTION, class_2350.field_11043).method_11657(OPEN, false));
        // Built after field_10647 is ready, because generateShapes needs the full list of states,
        // including the OPEN variants.
        this.SHAPES = this.generateShapes(this.field_10647.method_11662());
    }

    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        // Each box is drawn for facing field_11034, then getRotatedShapes yields one copy per
        // horizontal direction. The storage body spans x 12 to 16, a 4-unit slab against one side
        // of the block, y 1.6 to 14.4 and z 2 to 14.
        class_265[] CABINET_STORAGE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(12.0D, 1.6D, 2.0D, 16.0D, 14.4D, 14.0D),
                class_2350.field_11034));
        // The handle spans x 10.96 to 12, so it stands 1.04 units proud of the body face at x 12,
        // at y 7 to 11.
        class_265[] CABINET_HANDLE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(10.96D, 7.0D, 3.0D, 12.0D, 11.0D, 4.0D),
                class_2350.field_11034));
        // The top and bottom caps reach z 5 against the handle's z 4 and sit just above (y 11 to
        // 12) and below (y 6 to 7) it, forming a bracket shape.
        class_265[] CABINET_HANDLE_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(10.96D, 11.0D, 3.0D, 12.0D, 12.0D, 5.0D),
                class_2350.field_11034));
        class_265[] CABINET_HANDLE_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(10.96D, 6.0D, 3.0D, 12.0D, 7.0D, 5.0D),
                class_2350.field_11034));
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        UnmodifiableIterator<class_2680> iterator = states.iterator();

        while(iterator.hasNext()) {
            class_2680 state = iterator.next();
            class_2350 direction = state.method_11654(DIRECTION);
            List<class_265> shapes = new ArrayList<>();
            // method_10161() picks the rotated copy matching this state's facing; all four parts
            // must use the same index so they stay aligned.
            shapes.add(CABINET_STORAGE[direction.method_10161()]);
            shapes.add(CABINET_HANDLE[direction.method_10161()]);
            shapes.add(CABINET_HANDLE_TOP[direction.method_10161()]);
            shapes.add(CABINET_HANDLE_BOTTOM[direction.method_10161()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    /**
     * Looks up the prebuilt shape; method_9571 below returns the same map entry.
     */
    @Override
    public class_265 method_9530( class_2680 state, class_1922 reader, class_2338 pos,  class_3726 context) {
        return this.SHAPES.get(state);
    }

    public class_265 method_9571(class_2680 state, class_1922 level, class_2338 pos) {
        return this.SHAPES.get(state);
    }

    @Override
    protected void method_9515(  class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(OPEN);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * The menu opens only when level.method_8608() is false and the player is a class_3222 whose
     * block position holds a WallCabinetBlockEntity. Otherwise nothing opens, but the same result,
     * derived from method_8608(), is still returned.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level,  class_2338 pos,
                                      class_1657 player, class_3965 rayTraceResult) {
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            if (level.method_8321(pos) instanceof WallCabinetBlockEntity entity) {
                Services.PLATFORM.openMenu(serverPlayer, entity, pos);
            }
        }
        return class_1269.method_29236(level.method_8608());
    }

    /**
     * Each placed cabinet gets its own new block entity, which method_55766 later looks up by
     * position.
     */
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WallCabinetBlockEntity(pos, state);
    }
}
