/*
 * Defines a hood block with a facing, a DOWN flag and a LIT flag, whose shape depends on facing
 * and DOWN. The constructor sets a default state and precomputes SHAPES for each listed state.
 * Neighbour updates keep DOWN in step with the block below, and using the block rewrites LIT. With
 * DOWN false the shape is the full hood with its lights. With DOWN true it is only the
 * CEILING_VENT box, which spans 0 to 16 on the second coordinate.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class OvenRangeHoodBlock extends FurnitureHorizontalBlock {

    /**
     * DOWN is a new boolean property made here, while LIT reuses the shared field_12548 property.
     */
    public static final class_2746 DOWN = class_2746.method_11825("down");
    public static final class_2746 LIT = class_2741.field_12548;

    /**
     * One combined shape per state. LIT is never read while building it, so states that differ
     * only in LIT map to equal shapes.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public OvenRangeHoodBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default has DOWN false and LIT true. Setting both here works only because
        // method_9515 registers them.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043).method_11657(DOWN, false).method_11657(LIT, true));
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        // CEILING_SUPPORT spans 4 to 16 on the second coordinate, starting where MAIN_HOOD_OVERLAY
        // ends at 4. CEILING_VENT is the same box but starts at 0, covering the range the hood
        // body uses in the other case.
        class_265[] MAIN_HOOD = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 0.4, 0, 16, 3.2, 16), class_2350.field_11034));
        class_265[] CEILING_SUPPORT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(8, 4, 3.2, 16, 16, 12.8), class_2350.field_11034));
        class_265[] CEILING_VENT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(8, 0, 3.2, 16, 16, 12.8), class_2350.field_11034));
        class_265[] MAIN_HOOD_OVERLAY = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 3.2, 0, 16, 4, 16), class_2350.field_11034));
        // The six strip lights share their first two coordinate ranges and differ only in the
        // third, starting at 2, 4, 6, 9, 11 and 13. BACK_LIGHT is one wider strip across 1.6 to
        // 14.4.
        class_265[] FAR_LEFT_LIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6, 0, 2, 7, 0.8, 3), class_2350.field_11034));
        class_265[] LEFT_LIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6, 0, 4, 7, 0.8, 5), class_2350.field_11034));
        class_265[] CENTER_LEFT_LIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6, 0, 6, 7, 0.8, 7), class_2350.field_11034));
        class_265[] CENTER_RIGHT_LIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6, 0, 9, 7, 0.8, 10), class_2350.field_11034));
        class_265[] RIGHT_LIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6, 0, 11, 7, 0.8, 12), class_2350.field_11034));
        class_265[] FAR_RIGHT_LIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.6, 0, 13, 7, 0.8, 14), class_2350.field_11034));
        class_265[] BACK_LIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(9, 0, 1.6, 14.4, 0.8, 14.4), class_2350.field_11034));

        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        for(class_2680 state : states) {
            class_2350 direction = state.method_11654(DIRECTION);
            boolean down = state.method_11654(DOWN);

            List<class_265> shapes = new ArrayList<>();
            // DOWN false adds the 10 hood parts, and DOWN true uses CEILING_VENT alone. Example:
            // with two hoods stacked, the upper one has a hood below, so its DOWN is true and its
            // shape is only the vent box. The lower one keeps the full hood unless another hood
            // sits under it.
            if(!down) {
                shapes.add(MAIN_HOOD[direction.method_10161()]);
                shapes.add(CEILING_SUPPORT[direction.method_10161()]);
                shapes.add(MAIN_HOOD_OVERLAY[direction.method_10161()]);
                shapes.add(FAR_LEFT_LIGHT[direction.method_10161()]);
                shapes.add(LEFT_LIGHT[direction.method_10161()]);
                shapes.add(CENTER_LEFT_LIGHT[direction.method_10161()]);
                shapes.add(CENTER_RIGHT_LIGHT[direction.method_10161()]);
                shapes.add(RIGHT_LIGHT[direction.method_10161()]);
                shapes.add(FAR_RIGHT_LIGHT[direction.method_10161()]);
                shapes.add(BACK_LIGHT[direction.method_10161()]);
            } else {
                shapes.add(CEILING_VENT[direction.method_10161()]);
            }
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    /**
     * Both shape queries return the precomputed entry for state, ignoring reader, pos and context.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        return this.SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.SHAPES.get(state);
    }

    /**
     * DOWN is recomputed from the block under pos on every call, whatever direction or neighbour
     * triggered the update. The direction and newState arguments are not read, and any block other
     * than this same instance sets DOWN to false.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 level, class_2338 pos, class_2338 newPos) {
        // Another hood directly below turns this one into a vent section
        boolean down = level.method_8320(pos.method_10074()).method_26204() == this;
        // If DOWN already matched, the returned state equals the input.
        return state.method_11657(DOWN, down);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // super runs first so the inherited DIRECTION stays registered, and DOWN and LIT are added
        // after it.
        super.method_9515(builder);
        builder.method_11667(DOWN);
        builder.method_11667(LIT);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // Writes state.method_28493(LIT) at pos with flag 2 on whichever side calls it, with no
        // side or player check, then returns field_5812. DOWN and DIRECTION carry over from the
        // current state.
        level.method_8652(pos, state.method_28493(LIT), 2);
        return class_1269.field_5812;
    }
}
