/*
 * Builds, once per block instance, a map from each of the block's states to a single combined
 * shape, and answers both shape queries from that map. generateShapes defines 34 boxes in one
 * orientation, rotates each toward class_2350.field_11034 and expands it with
 * VoxelShapeHelper.getRotatedShapes into an array of variants. For every state it then reads
 * DIRECTION, takes the matching variant of each box and merges them. Lookups never rebuild
 * anything, so the geometry costs nothing after construction.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class ComputerBlock extends FurnitureHorizontalBlock {
    /**
     * Filled once in the constructor and never reassigned. It holds one entry per state in the
     * list from method_9595().method_11662(), so lookups for those states always find a shape.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    /**
     * The default state is set with DIRECTION at class_2350.field_11043 before the shapes are
     * built. generateShapes does not depend on that default, because it walks the full state list
     * rather than the default state.
     */
    public ComputerBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        // Each part follows the same pipeline: one box from class_2248.method_9541, rotated once
        // toward class_2350.field_11034, then expanded by getRotatedShapes into an array. Every
        // later lookup indexes that array. Changing one part's coordinates changes it in every
        // orientation at once.
        class_265[] COMPUTER_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5.5, 0.0, 2.0, 14.5, 4.8, 14.0), class_2350.field_11034));
        class_265[] KEYBOARD = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0, 0.0, 1.0, 3.8, 1.0, 12.0), class_2350.field_11034));
        class_265[] MONITOR_BOTTOM_BEZEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.0, 6.4, 2.0, 8.0, 7.4, 14.0), class_2350.field_11034));
        class_265[] MONITOR_TOP_BEZEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.0, 15.0, 2.0, 8.0, 16.0, 14.0), class_2350.field_11034));
        class_265[] MONITOR_LEFT_BEZEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.0, 7.4, 2.0, 8.0, 15.0, 3.0), class_2350.field_11034));
        class_265[] MONITOR_RIGHT_BEZEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.0, 7.4, 13.0, 8.0, 15.0, 14.0), class_2350.field_11034));
        class_265[] MONITOR_BACK = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(6.4, 7.4, 3.0, 14.0, 15.0, 13.0), class_2350.field_11034));
        class_265[] MONITOR_SCREEN = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.8, 7.4, 3.0, 6.4, 15.0, 13.0), class_2350.field_11034));
        // The parts stack along the second coordinate without gaps. The computer base tops out at
        // 4.8, the stand spans 4.8 to 7.4, and the monitor frame rises from 6.4 through the side
        // bezels (7.4 to 15.0) to the top bezel (15.0 to 16.0).
        class_265[] MONITOR_STAND = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7.4, 4.8, 6.4, 10.6, 7.4, 9.6), class_2350.field_11034));
        class_265[] MONITOR_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(6.6, 4.8, 5.1, 11.4, 5.6, 10.9), class_2350.field_11034));
        class_265[] BUTTON_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.0, 3.0, 3.0, 5.0, 4.0, 4.0), class_2350.field_11034));
        class_265[] COMPUTER_FRONT_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.5, 0.0, 2.0, 5.5, 4.8, 14.0), class_2350.field_11034));
        class_265[] BUTTON_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.0, 3.0, 4.5, 5.0, 4.0, 5.5), class_2350.field_11034));
        class_265[] BUTTON_3 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.0, 3.0, 6.0, 5.0, 4.0, 7.0), class_2350.field_11034));
        class_265[] OPTICAL_DRIVE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(4.4, 3.0, 8.0, 5.4, 4.0, 13.0), class_2350.field_11034));
        class_265[] KEY_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 1.8, 2.2, 1.2, 2.6), class_2350.field_11034));
        class_265[] KEY_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 1.4, 3.4, 1.2, 2.2), class_2350.field_11034));
        class_265[] KEY_3 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 2.6, 3.4, 1.2, 3.4), class_2350.field_11034));
        class_265[] KEY_4 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 3.0, 2.2, 1.2, 3.8), class_2350.field_11034));
        class_265[] KEY_5 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 3.8, 3.4, 1.2, 4.6), class_2350.field_11034));
        class_265[] KEY_6 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 4.2, 2.2, 1.2, 5.0), class_2350.field_11034));
        class_265[] KEY_7 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 5.4, 2.2, 1.2, 6.2), class_2350.field_11034));
        class_265[] KEY_8 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 5.0, 3.4, 1.2, 5.8), class_2350.field_11034));
        class_265[] KEY_9 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 6.6, 2.2, 1.2, 7.4), class_2350.field_11034));
        class_265[] KEY_10 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 7.8, 2.2, 1.2, 8.6), class_2350.field_11034));
        class_265[] KEY_11 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 6.2, 3.4, 1.2, 7.0), class_2350.field_11034));
        class_265[] KEY_12 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 7.4, 3.4, 1.2, 8.2), class_2350.field_11034));
        class_265[] KEY_13 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 8.6, 3.4, 1.2, 9.4), class_2350.field_11034));
        class_265[] KEY_14 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 9.0, 2.2, 1.2, 9.8), class_2350.field_11034));
        class_265[] KEY_15 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.2, 9.8, 3.4, 1.2, 11.6), class_2350.field_11034));
        class_265[] KEY_16 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.4, 0.2, 10.2, 2.2, 1.2, 11.0), class_2350.field_11034));
        class_265[] MOUSE_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.5, 0.0, 13.0, 4.0, 1.0, 15.0), class_2350.field_11034));
        class_265[] MOUSE_LEFT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.1, 13.1, 3.8, 1.1, 13.9), class_2350.field_11034));
        class_265[] MOUSE_RIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.6, 0.1, 14.1, 3.8, 1.1, 14.9), class_2350.field_11034));

        // Guava's builder throws from build() if the same key is put twice. The state list must
        // therefore hold each state only once.
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        UnmodifiableIterator<class_2680> iterator = states.iterator();

        while(iterator.hasNext()) {
            class_2680 state = iterator.next();
            // method_10161() on the state's DIRECTION picks the same array slot for all 34 parts,
            // so every part in one entry shares one orientation. The index must fall inside the
            // arrays that getRotatedShapes returns, or the lookups below throw
            // ArrayIndexOutOfBoundsException.
            class_2350 direction = state.method_11654(DIRECTION);
            java.util.List<class_265> shapes = new java.util.ArrayList<>();
            shapes.add(COMPUTER_BASE[direction.method_10161()]);
            shapes.add(KEYBOARD[direction.method_10161()]);
            shapes.add(MONITOR_BOTTOM_BEZEL[direction.method_10161()]);
            shapes.add(MONITOR_TOP_BEZEL[direction.method_10161()]);
            shapes.add(MONITOR_LEFT_BEZEL[direction.method_10161()]);
            shapes.add(MONITOR_RIGHT_BEZEL[direction.method_10161()]);
            shapes.add(MONITOR_BACK[direction.method_10161()]);
            shapes.add(MONITOR_SCREEN[direction.method_10161()]);
            shapes.add(MONITOR_STAND[direction.method_10161()]);
            shapes.add(MONITOR_BASE[direction.method_10161()]);
            shapes.add(BUTTON_1[direction.method_10161()]);
            shapes.add(COMPUTER_FRONT_PANEL[direction.method_10161()]);
            shapes.add(BUTTON_2[direction.method_10161()]);
            shapes.add(BUTTON_3[direction.method_10161()]);
            shapes.add(OPTICAL_DRIVE[direction.method_10161()]);
            shapes.add(KEY_1[direction.method_10161()]);
            shapes.add(KEY_2[direction.method_10161()]);
            shapes.add(KEY_3[direction.method_10161()]);
            shapes.add(KEY_4[direction.method_10161()]);
            shapes.add(KEY_5[direction.method_10161()]);
            shapes.add(KEY_6[direction.method_10161()]);
            shapes.add(KEY_7[direction.method_10161()]);
            shapes.add(KEY_8[direction.method_10161()]);
            shapes.add(KEY_9[direction.method_10161()]);
            shapes.add(KEY_10[direction.method_10161()]);
            shapes.add(KEY_11[direction.method_10161()]);
            shapes.add(KEY_12[direction.method_10161()]);
            shapes.add(KEY_13[direction.method_10161()]);
            shapes.add(KEY_14[direction.method_10161()]);
            shapes.add(KEY_15[direction.method_10161()]);
            shapes.add(KEY_16[direction.method_10161()]);
            shapes.add(MOUSE_BASE[direction.method_10161()]);
            shapes.add(MOUSE_LEFT[direction.method_10161()]);
            shapes.add(MOUSE_RIGHT[direction.method_10161()]);
            // A fresh list is built per state and merged into one shape by combineAll. The map
            // stores only the merged result, not the separate parts.
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    /**
     * This is a plain map lookup, so reader, pos and context have no effect on the result. Guava's
     * ImmutableMap.get returns null for a state that was not in the list at construction.
     */
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        return this.SHAPES.get(state);
    }

    /**
     * This returns the same stored shape as method_9530 for the same state.
     */
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.SHAPES.get(state);
    }
}
