/*
 * A decorative block whose outline is a 12 by 12 by 3 box plus eleven small cubes, rotated to
 * follow the block's DIRECTION. The constructor computes every outline once, for each state in the
 * block's state list, and stores them in an immutable map. Both shape queries then only look the
 * state up. The default state faces class_2350.field_11043.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class WreathBlock extends FurnitureHorizontalBlock {
    /**
     * Built once in the constructor and never changed; get returns null for a state not in
     * method_11662().
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public WreathBlock(class_4970.class_2251 properties) {
        super(properties);
        // Sets the default facing; the shape map does not depend on it because it covers every
        // listed state.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
        // Precomputing here means no shape is built during later queries and reads need no
        // concurrent map, unlike a lazily filled cache.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    /**
     * Rotates each of the twelve boxes once, with class_2350.field_11035 as base, into an array
     * indexed by method_10161(). The loop then only picks entries and combines them, so there are
     * twelve rotations however many states exist.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> blockStates) {
        // Spans 2 to 14 in x and y and 0 to 3 in z.
        class_265[] WREATH = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2D, 2D, 0D, 14D, 14D, 3D), class_2350.field_11035));
        // Each decoration is a one-unit cube at z 2.5 to 3.5, so it sits 0.5 inside the main box
        // and 0.5 out. The eleven lie around its face, for example DECORATION_1 at x 2.5, y 7.5
        // and DECORATION_4 at x 8, y 12.5.
        class_265[] DECORATION_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.5D, 7.5D, 2.5D, 3.5D, 8.5D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3.5D, 10D, 2.5D, 4.5D, 11D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_3 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5.5D, 11.5D, 2.5D, 6.5D, 12.5D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_4 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(8.0D, 12.5D, 2.5D, 9.0D, 13.5D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_5 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(10.0D, 11.5D, 2.5D, 11.0D, 12.5D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_6 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(12.0D, 10D, 2.5D, 13.0D, 11D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_7 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(12.5D, 7D, 2.5D, 13.5D, 8D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_8 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(10.5D, 4D, 2.5D, 11.5D, 5D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_9 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(8D, 3D, 2.5D, 9D, 4D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_10 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5D, 3.5D, 2.5D, 6D, 4.5D, 3.5D), class_2350.field_11035));
        class_265[] DECORATION_11 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3D, 5.5D, 2.5D, 4D, 6.5D, 3.5D), class_2350.field_11035));

        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        // Each state is its own key even when states share a direction, so the map holds one
        // combined shape per listed state.
        for (class_2680 state : blockStates) {
            class_2350 direction = state.method_11654(DIRECTION);
            List<class_265> shapes = new ArrayList<>();
            shapes.add(WREATH[direction.method_10161()]);
            shapes.add(DECORATION_1[direction.method_10161()]);
            shapes.add(DECORATION_2[direction.method_10161()]);
            shapes.add(DECORATION_3[direction.method_10161()]);
            shapes.add(DECORATION_4[direction.method_10161()]);
            shapes.add(DECORATION_5[direction.method_10161()]);
            shapes.add(DECORATION_6[direction.method_10161()]);
            shapes.add(DECORATION_7[direction.method_10161()]);
            shapes.add(DECORATION_8[direction.method_10161()]);
            shapes.add(DECORATION_9[direction.method_10161()]);
            shapes.add(DECORATION_10[direction.method_10161()]);
            shapes.add(DECORATION_11[direction.method_10161()]);

            // combineAll merges the twelve boxes chosen for this direction into one shape.
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        // Plain map lookup; method_9571 below returns the same precomputed shape.
        return this.SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.SHAPES.get(state);
    }
}
