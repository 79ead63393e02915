/*
 * Gives a two-block bed a connection state, so that beds of this same instance that sit side by
 * side can form a row with matching shapes. Each state combines the facing value field_11177, the
 * part value field_9967 and CONNECTED. The constructor turns every state into one combined
 * class_265 and stores it in SHAPES, which both shape methods read. Placement checks the block one
 * step along the facing and picks CONNECTED from the side neighbours; method_9567 then writes the
 * field_12560 half at that step. method_9559 recomputes CONNECTED on every call, and method_9536
 * calls method_8650 on the matching other half when one half turns into a different block.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2742;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Shapes and connections are held per instance: SHAPES is built from this instance's own states,
 * and the neighbour test compares against this exact instance, so two separate instances never
 * join, whatever class_1767 each was given.
 */
public class ModernBedBlock extends class_2244 implements class_2343
{
    /**
     * Maps every state of this block to the union of its box pieces; it is filled once in the
     * constructor and only read afterwards, so lookups never rebuild shapes.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    /**
     * Created from the Connected enum under the name "connected"; it is added to the state
     * definition in method_9515 and starts as SINGLE in the default state.
     */
    public static final class_2754<Connected> CONNECTED = class_2754.method_11850("connected", Connected.class);

    /**
     * The class_1767 given to the constructor, which is also passed on to the superclass
     * constructor.
     */
    private final class_1767 color;

    public ModernBedBlock(class_1767 color, class_4970.class_2251 properties)
    {
        super(color, properties);
        this.color = color;
        // Default state: facing field_11043, CONNECTED SINGLE, part field_12557 and field_9968
        // false. Placement starts from this default, so a newly placed half is the field_12557
        // part until method_9567 writes the field_12560 half beside it.
        this.method_9590(this.method_9595().method_11664().method_11657(field_11177, class_2350.field_11043).method_11657(CONNECTED, Connected.SINGLE).method_11657(field_9967, class_2742.field_12557).method_11657(field_9968, false));
        // Runs after super and after the default state is set, because it walks the full state
        // list from method_9595(); generateShapes reads no fields, so SHAPES being unassigned
        // during the call does not matter.
        this.SHAPES = generateShapes(this.method_9595().method_11662());
    }

    /**
     * Builds each piece as one box in 0 to 16 units within the block and rotates it by
     * field_11035. getRotatedShapes then expands it into an array, which the loop indexes by the
     * facing's method_10161() value. The four groups differ mainly in which side edges reach the
     * block border.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states)
    {
        // SINGLE example: the base spans x 1 to 15, y 4.5 to 5.5 and z 0 to 14. That leaves z 14
        // to 16 for the foot piece, which reaches y 7, and for the thin front strip at y 7 to 8.
        class_265[] SINGLE_BACK_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 4.5D, 0.0D, 15.0D, 5.5D, 14.0D), class_2350.field_11035));
        class_265[] SINGLE_BACK_LEFT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.0D, 0.0D, 1.0D, 8.0D, 14.0D), class_2350.field_11035));
        class_265[] SINGLE_BACK_RIGHT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(15.0D, 4.0D, 0.0D, 16.0D, 8.0D, 14.0D), class_2350.field_11035));
        class_265[] SINGLE_BACK_FOOT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 14.0D, 16.0D, 7.0D, 16.0D), class_2350.field_11035));
        class_265[] SINGLE_BACK_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 5.0D, 0.0D, 15.0D, 9.0D, 14.0D), class_2350.field_11035));
        class_265[] SINGLE_BACK_FRONT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 7.0D, 14.0D, 16.0D, 8.0D, 15.0D), class_2350.field_11035));

        // The headboard stops at y 15 across the full width, and the headboard top adds y 15 to
        // 16, inset to x 1 to 15; MIDDLE_HEAD_HEADBOARD instead runs the full width straight up to
        // 16 with no separate top.
        class_265[] SINGLE_HEAD_HEADBOARD = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 2.0D), class_2350.field_11035));
        class_265[] SINGLE_HEAD_HEADBOARD_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), class_2350.field_11035));
        class_265[] SINGLE_HEAD_LEFT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.0D, 2.0D, 1.0D, 8.0D, 16.0D), class_2350.field_11035));
        class_265[] SINGLE_HEAD_RIGHT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(15.0D, 4.0D, 2.0D, 16.0D, 8.0D, 16.0D), class_2350.field_11035));
        class_265[] SINGLE_HEAD_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 4.5D, 2.0D, 15.0D, 5.5D, 16.0D), class_2350.field_11035));
        class_265[] SINGLE_HEAD_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 5.0D, 8.0D, 15.0D, 9.0D, 16.0D), class_2350.field_11035));
        class_265[] SINGLE_HEAD_PILLOW = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 5.0D, 2.0D, 15.0D, 9.5D, 8.0D), class_2350.field_11035));

        // LEFT pieces stretch the base, blanket, pillow and headboard top out to x 16 and keep
        // only the rails at x 0 to 1.
        class_265[] LEFT_BACK_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 4.5D, 0.0D, 16.0D, 5.5D, 15.0D), class_2350.field_11035));
        class_265[] LEFT_BACK_LEFT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.0D, 0.0D, 1.0D, 8.0D, 14.0D), class_2350.field_11035));
        class_265[] LEFT_BACK_FOOT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 14.0D, 16.0D, 7.0D, 16.0D), class_2350.field_11035));
        class_265[] LEFT_BACK_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 5.0D, 0.0D, 16.0D, 9.0D, 14.0D), class_2350.field_11035));
        class_265[] LEFT_BACK_FRONT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 7.0D, 14.0D, 16.0D, 8.0D, 15.0D), class_2350.field_11035));

        class_265[] LEFT_HEAD_HEADBOARD = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 2.0D), class_2350.field_11035));
        class_265[] LEFT_HEAD_HEADBOARD_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 15.0D, 0.0D, 16.0D, 16.0D, 2.0D), class_2350.field_11035));
        class_265[] LEFT_HEAD_LEFT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.0D, 2.0D, 1.0D, 8.0D, 16.0D), class_2350.field_11035));
        class_265[] LEFT_HEAD_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 4.5D, 2.0D, 16.0D, 5.5D, 16.0D), class_2350.field_11035));
        class_265[] LEFT_HEAD_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 5.0D, 8.0D, 16.0D, 9.0D, 16.0D), class_2350.field_11035));
        class_265[] LEFT_HEAD_PILLOW = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.0D, 5.0D, 2.0D, 16.0D, 9.5D, 8.0D), class_2350.field_11035));

        // RIGHT pieces mirror LEFT: the base, blanket, pillow and headboard top start at x 0, and
        // only the rails at x 15 to 16 are kept.
        class_265[] RIGHT_BACK_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.5D, 0.0D, 15.0D, 5.5D, 14.0D), class_2350.field_11035));
        class_265[] RIGHT_BACK_RIGHT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(15.0D, 4.0D, 0.0D, 16.0D, 8.0D, 14.0D), class_2350.field_11035));
        class_265[] RIGHT_BACK_FOOT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 14.0D, 16.0D, 7.0D, 16.0D), class_2350.field_11035));
        class_265[] RIGHT_BACK_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 5.0D, 0.0D, 15.0D, 9.0D, 14.0D), class_2350.field_11035));
        class_265[] RIGHT_BACK_FRONT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 7.0D, 14.0D, 16.0D, 8.0D, 15.0D), class_2350.field_11035));

        class_265[] RIGHT_HEAD_HEADBOARD = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 2.0D), class_2350.field_11035));
        class_265[] RIGHT_HEAD_HEADBOARD_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 15.0D, 0.0D, 15.0D, 16.0D, 2.0D), class_2350.field_11035));
        class_265[] RIGHT_HEAD_RIGHT_SIDE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(15.0D, 4.0D, 2.0D, 16.0D, 8.0D, 16.0D), class_2350.field_11035));
        class_265[] RIGHT_HEAD_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.5D, 2.0D, 15.0D, 5.5D, 16.0D), class_2350.field_11035));
        class_265[] RIGHT_HEAD_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 5.0D, 8.0D, 15.0D, 9.0D, 16.0D), class_2350.field_11035));
        class_265[] RIGHT_HEAD_PILLOW = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 5.0D, 2.0D, 15.0D, 9.5D, 8.0D), class_2350.field_11035));

        // MIDDLE pieces span the full x 0 to 16 and have no side rails at all.
        class_265[] MIDDLE_BACK_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.5D, 0.0D, 16.0D, 5.5D, 14.0D), class_2350.field_11035));
        class_265[] MIDDLE_BACK_FOOT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 14.0D, 16.0D, 7.0D, 16.0D), class_2350.field_11035));
        class_265[] MIDDLE_BACK_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 5.0D, 0.0D, 16.0D, 9.0D, 14.0D), class_2350.field_11035));
        class_265[] MIDDLE_BACK_FRONT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 7.0D, 14.0D, 16.0D, 8.0D, 15.0D), class_2350.field_11035));

        class_265[] MIDDLE_HEAD_HEADBOARD = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 2.0D), class_2350.field_11035));
        class_265[] MIDDLE_HEAD_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 4.5D, 2.0D, 16.0D, 5.5D, 16.0D), class_2350.field_11035));
        class_265[] MIDDLE_HEAD_BLANKET = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 5.0D, 8.0D, 16.0D, 9.0D, 16.0D), class_2350.field_11035));
        class_265[] MIDDLE_HEAD_PILLOW = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.0D, 5.0D, 2.0D, 16.0D, 9.5D, 8.0D), class_2350.field_11035));

        // One entry is added per state in the list, and each value is the union of that state's
        // pieces.
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();

        for(class_2680 state : states)
        {
            // Only facing, CONNECTED and part choose the shape; field_9968 is not read, so states
            // that differ only in it get equal shapes.
            class_2350 direction = state.method_11654(field_11177);
            Connected connected = state.method_11654(CONNECTED);
            class_2742 bedPart = state.method_11654(field_9967);
            List<class_265> shapes = new ArrayList<>();

            switch(connected)
            {
                case SINGLE ->
                {
                    switch(bedPart)
                    {
                        case field_12560 ->
                        {
                            // Every piece array is read with the same index, so all pieces of one
                            // state share one rotation; for example, a state facing field_11043
                            // takes element field_11043.method_10161() of each array.
                            shapes.add(SINGLE_HEAD_HEADBOARD[direction.method_10161()]);
                            shapes.add(SINGLE_HEAD_HEADBOARD_TOP[direction.method_10161()]);
                            shapes.add(SINGLE_HEAD_LEFT_SIDE[direction.method_10161()]);
                            shapes.add(SINGLE_HEAD_RIGHT_SIDE[direction.method_10161()]);
                            shapes.add(SINGLE_HEAD_BASE[direction.method_10161()]);
                            shapes.add(SINGLE_HEAD_BLANKET[direction.method_10161()]);
                            shapes.add(SINGLE_HEAD_PILLOW[direction.method_10161()]);
                        }
                        case field_12557 ->
                        {
                            shapes.add(SINGLE_BACK_BASE[direction.method_10161()]);
                            shapes.add(SINGLE_BACK_LEFT_SIDE[direction.method_10161()]);
                            shapes.add(SINGLE_BACK_RIGHT_SIDE[direction.method_10161()]);
                            shapes.add(SINGLE_BACK_FOOT[direction.method_10161()]);
                            shapes.add(SINGLE_BACK_BLANKET[direction.method_10161()]);
                            shapes.add(SINGLE_BACK_FRONT[direction.method_10161()]);
                        }
                    }
                }
                // getModernBedState picks LEFT when only the dir.method_10170() side matches;
                // these pieces drop the x 15 to 16 rails of the unrotated boxes.
                case LEFT ->
                {
                    switch(bedPart)
                    {
                        case field_12557 ->
                        {
                            shapes.add(LEFT_BACK_BASE[direction.method_10161()]);
                            shapes.add(LEFT_BACK_LEFT_SIDE[direction.method_10161()]);
                            shapes.add(LEFT_BACK_FOOT[direction.method_10161()]);
                            shapes.add(LEFT_BACK_BLANKET[direction.method_10161()]);
                            shapes.add(LEFT_BACK_FRONT[direction.method_10161()]);
                        }
                        case field_12560 ->
                        {
                            shapes.add(LEFT_HEAD_HEADBOARD[direction.method_10161()]);
                            shapes.add(LEFT_HEAD_HEADBOARD_TOP[direction.method_10161()]);
                            shapes.add(LEFT_HEAD_LEFT_SIDE[direction.method_10161()]);
                            shapes.add(LEFT_HEAD_BASE[direction.method_10161()]);
                            shapes.add(LEFT_HEAD_BLANKET[direction.method_10161()]);
                            shapes.add(LEFT_HEAD_PILLOW[direction.method_10161()]);
                        }
                    }
                }
                // RIGHT comes from a match on the dir.method_10160() side only, and keeps just the
                // x 15 to 16 rails.
                case RIGHT ->
                {
                    switch(bedPart)
                    {
                        case field_12557 ->
                        {
                            shapes.add(RIGHT_BACK_BASE[direction.method_10161()]);
                            shapes.add(RIGHT_BACK_RIGHT_SIDE[direction.method_10161()]);
                            shapes.add(RIGHT_BACK_FOOT[direction.method_10161()]);
                            shapes.add(RIGHT_BACK_BLANKET[direction.method_10161()]);
                            shapes.add(RIGHT_BACK_FRONT[direction.method_10161()]);
                        }
                        case field_12560 ->
                        {
                            shapes.add(RIGHT_HEAD_HEADBOARD[direction.method_10161()]);
                            shapes.add(RIGHT_HEAD_HEADBOARD_TOP[direction.method_10161()]);
                            shapes.add(RIGHT_HEAD_RIGHT_SIDE[direction.method_10161()]);
                            shapes.add(RIGHT_HEAD_BASE[direction.method_10161()]);
                            shapes.add(RIGHT_HEAD_BLANKET[direction.method_10161()]);
                            shapes.add(RIGHT_HEAD_PILLOW[direction.method_10161()]);
                        }
                    }
                }
                // MIDDLE, chosen when both sides match, has no rails and no headboard top.
                case MIDDLE ->
                {
                    switch(bedPart)
                    {
                        case field_12557 ->
                        {
                            shapes.add(MIDDLE_BACK_BASE[direction.method_10161()]);
                            shapes.add(MIDDLE_BACK_FOOT[direction.method_10161()]);
                            shapes.add(MIDDLE_BACK_BLANKET[direction.method_10161()]);
                            shapes.add(MIDDLE_BACK_FRONT[direction.method_10161()]);
                        }
                        case field_12560 ->
                        {
                            shapes.add(MIDDLE_HEAD_HEADBOARD[direction.method_10161()]);
                            shapes.add(MIDDLE_HEAD_BASE[direction.method_10161()]);
                            shapes.add(MIDDLE_HEAD_BLANKET[direction.method_10161()]);
                            shapes.add(MIDDLE_HEAD_PILLOW[direction.method_10161()]);
                        }
                    }
                }
            }

            // combineAll merges the collected pieces into one class_265 for the state; each shown
            // case adds at least four pieces.
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context)
    {
        // A plain lookup. SHAPES was built from the full state list, so every state of this block
        // has an entry; level, pos and context are not consulted.
        return this.SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 level, class_2338 pos)
    {
        // Uses the same lookup as method_9530, so both methods return the identical class_265 for
        // a given state.
        return this.SHAPES.get(state);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context)
    {
        // The half at the clicked position becomes the field_12557 part, and the other half goes
        // one step along this direction.
        class_2350 direction = context.method_8042();
        class_1937 world = context.method_8045();
        class_2338 headPos = context.method_8037().method_10093(direction);
        // The block at headPos must accept this placement context, and the position must pass the
        // method_8621() check; if either test fails, the method returns null instead of a state.
        if(world.method_8320(headPos).method_26166(context) && world.method_8621().method_11952(headPos))
        {
            class_2680 state = this.method_9564().method_11657(field_11177, direction);
            // CONNECTED is worked out from the neighbours of the clicked position, not from those
            // of headPos.
            return getModernBedState(state, context.method_8045(), context.method_8037(), state.method_11654(field_11177));
        }
        return null;
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 entity, class_1799 stack)
    {
        // The superclass runs first; the extra work follows only when method_8608() is false.
        super.method_9567(level, pos, state, entity, stack);
        if(!level.method_8608())
        {
            class_2338 headPos = pos.method_10093(state.method_11654(field_11177));
            // The second half copies the whole placed state, including its CONNECTED value, and
            // changes only the part to field_12560.
            level.method_8652(headPos, state.method_11657(field_9967, class_2742.field_12560), 3);
            // These calls run after the second half has been written, so anything they examine
            // around pos already finds it.
            level.method_8408(pos, class_2246.field_10124);
            state.method_30101(level, pos, 3);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving)
    {
        // The superclass runs first. The extra work follows only when the state at pos is replaced
        // by one of a different block, so changes that keep this block, such as a CONNECTED
        // update, skip it.
        super.method_9536(state, level, pos, newState, isMoving);
        if(!state.method_27852(newState.method_26204()))
        {
            class_2350 direction = state.method_11654(field_11177);
            class_2742 bedPart = state.method_11654(field_9967);
            // The partner lies one step against the facing for a field_12560 half and one step
            // along it for a field_12557 half, which matches where method_9567 put it. Example: a
            // field_12557 half facing field_11043 looks one step toward field_11043.
            class_2338 otherPartPos = pos.method_10093(bedPart == class_2742.field_12560 ? direction.method_10153() : direction);
            class_2680 otherState = level.method_8320(otherPartPos);
            // Any ModernBedBlock instance is accepted here, unlike the connection test, which
            // requires this exact instance. The partner must also have the other part value, so a
            // neighbouring bed's half with the same part is left alone.
            if(otherState.method_26204() instanceof ModernBedBlock && otherState.method_11654(field_9967) != bedPart)
            {
                level.method_8650(otherPartPos, false);
            }
        }
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        // Returns null for every position and state.
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 facingState, class_1936 level, class_2338 currentPos, class_2338 facingPos)
    {
        // Ignores which side changed and what state sits there: CONNECTED is recomputed from both
        // side neighbours on each call, while facing and part are kept.
        return getModernBedState(state, level, currentPos, state.method_11654(field_11177));
    }

    // A matching bed on one side makes this bed the opposite end of the row
    private class_2680 getModernBedState(class_2680 state, class_1936 level, class_2338 pos, class_2350 dir)
    {
        // The dir.method_10160() side matches if the block there is this instance and faces either
        // dir or dir.method_10160(); the neighbour's part value is not compared.
        boolean left = isModernBed(level, pos, dir.method_10160(), dir) || isModernBed(level, pos, dir.method_10160(), dir.method_10160());
        // The same test on the dir.method_10170() side, which accepts a facing of dir or
        // dir.method_10170().
        boolean right = isModernBed(level, pos, dir.method_10170(), dir) || isModernBed(level, pos, dir.method_10170(), dir.method_10170());

        // Example: matches on both sides give MIDDLE; a match on the dir.method_10160() side alone
        // gives RIGHT; a match on the dir.method_10170() side alone gives LEFT; no match gives
        // SINGLE.
        if(left && right)
        {
            return state.method_11657(CONNECTED, Connected.MIDDLE);
        }
        if(left)
        {
            return state.method_11657(CONNECTED, Connected.RIGHT);
        }
        if(right)
        {
            return state.method_11657(CONNECTED, Connected.LEFT);
        }
        return state.method_11657(CONNECTED, Connected.SINGLE);
    }

    private boolean isModernBed(class_1936 level, class_2338 source, class_2350 direction, class_2350 targetDirection)
    {
        // Reads the block one step from source toward direction; targetDirection is only compared
        // against that block's facing.
        class_2680 state = level.method_8320(source.method_10093(direction));
        // This is an identity check against this instance, so any other instance does not count,
        // even another ModernBedBlock.
        if(state.method_26204() == this)
        {
            class_2350 bedDirection = state.method_11654(field_11177);
            return bedDirection.equals(targetDirection);
        }
        return false;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // The superclass properties are added first. CONNECTED must be added here because the
        // constructor and getModernBedState set it on states.
        super.method_9515(builder);
        builder.method_11667(CONNECTED);
    }

    @Override
    public class_2464 method_9604(class_2680 state)
    {
        // Returns class_2464.field_11458 regardless of state.
        return class_2464.field_11458;
    }

    /**
     * The values of CONNECTED; the constant a state holds decides which group of pieces
     * generateShapes uses for it.
     */
    public enum Connected implements class_3542
    {
        SINGLE("single"),
        LEFT("left"),
        RIGHT("right"),
        MIDDLE("middle");

        private final String name;

        /**
         * Each constant stores the lowercase name that method_15434 returns.
         */
        Connected(String name)
        {
            this.name = name;
        }

        @Override
        public String method_15434()
        {
            return this.name;
        }
    }
}
