/*
 * Defines a chair block that faces one horizontal direction and whose shape is the union of eleven
 * boxes turned to match that direction. The constructor sets DIRECTION in the default state to
 * class_2350.field_11043. It then builds one combined shape for every possible state into SHAPES,
 * so both shape overrides are plain map lookups with no per-call work. The interaction override
 * passes the block, the player, a 0.6 value and the state's DIRECTION to SeatEntity.create, and
 * returns whatever that call returns.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.entity.decoration.SeatEntity;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class ModernChairBlock extends FurnitureHorizontalBlock 
{
    /**
     * Maps each state of this block to its merged shape; filled once in the constructor and
     * immutable afterwards.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public ModernChairBlock(class_4970.class_2251 properties)
    {
        super(properties);
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
        // Runs after super(), so the state list from method_11662 already carries DIRECTION. Every
        // state in it gets an entry, so the lookups below always find a shape for this block's
        // states.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    /**
     * Each part is one box. rotate first turns it by the direction given as its second argument,
     * which differs between parts. getRotatedShapes then expands it into an array that is indexed
     * by a direction's method_10161 value.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states)
    {
        class_265[] BACKREST = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.1, 9.5, 11.5, 13.9, 19.5, 13), class_2350.field_11043));
        class_265[] SEAT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2.1, 8, 3, 13.9, 9.5, 14), class_2350.field_11035));
        class_265[] FRONT_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 7, 2, 14, 8, 3.5), class_2350.field_11043));
        class_265[] LEFT_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3, 6.5, 12.5, 14, 8, 14), class_2350.field_11039));
        class_265[] RIGHT_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 6.5, 12.5, 13, 8, 14), class_2350.field_11034));
        class_265[] BACK_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 6.5, 11.5, 14, 8, 13), class_2350.field_11043));
        class_265[] FRONT_LEFT_LEG = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 0, 12.5, 3.5, 8, 14), class_2350.field_11035));
        class_265[] FRONT_RIGHT_LEG = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(12.5, 0, 12.5, 14, 8, 14), class_2350.field_11035));
        class_265[] LEFT_SUPPORT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 0, 12.5, 14, 1.5, 14), class_2350.field_11039));
        class_265[] RIGHT_SUPPORT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 0, 12.5, 14, 1.5, 14), class_2350.field_11034));
        class_265[] BACK_SUPPORT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 0, 12.5, 14, 1.5, 14), class_2350.field_11043));
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        for(class_2680 state : states)
        {
            class_2350 direction = state.method_11654(DIRECTION);
            List<class_265> shapes = new ArrayList<>();
            // All eleven arrays are read with the same method_10161 index of the state's
            // DIRECTION, so the parts turn together and stay aligned with one another.
            shapes.add(BACKREST[direction.method_10161()]);
            shapes.add(SEAT[direction.method_10161()]);
            shapes.add(FRONT_BASE[direction.method_10161()]);
            shapes.add(BACK_BASE[direction.method_10161()]);
            shapes.add(LEFT_BASE[direction.method_10161()]);
            shapes.add(RIGHT_BASE[direction.method_10161()]);
            shapes.add(FRONT_LEFT_LEG[direction.method_10161()]);
            shapes.add(FRONT_RIGHT_LEG[direction.method_10161()]);
            shapes.add(LEFT_SUPPORT[direction.method_10161()]);
            shapes.add(RIGHT_SUPPORT[direction.method_10161()]);
            shapes.add(BACK_SUPPORT[direction.method_10161()]);
            // combineAll merges the eleven parts into one shape per state. Adding a part needs
            // both a new array above and a new add in this loop.
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context)
    {
        // Returns the shape computed once in the constructor; nothing is built per call.
        return SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 worldIn, class_2338 pos)
    {
        // Reads the same map as the other override, so both report an identical shape.
        return SHAPES.get(state);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected class_1269 method_55766(class_2680 state, class_1937 worldIn, class_2338 pos, class_1657 player, class_3965 hit) 
    {
        // The state's DIRECTION is handed on with the 0.6 value, and the result of
        // SeatEntity.create becomes the interaction result unchanged.
        return SeatEntity.create(worldIn, pos, 0.6, player, state.method_11654(DIRECTION));
    }

}
