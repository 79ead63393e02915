/*
 * Defines a sofa block that faces a horizontal DIRECTION and carries a TYPE (SINGLE, LEFT, RIGHT
 * or MIDDLE), so that adjacent sofas join into one couch. At construction every state of the block
 * is paired with a shape merged from rotated boxes, and both shape methods only look that shape
 * up. Placement and neighbour updates both go through getSofaState, which calls isSofa on the
 * blocks to either side relative to DIRECTION. Using the block passes the sofa's facing to
 * SeatEntity.create.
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
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class ModernSofaBlock extends FurnitureHorizontalBlock {

    /**
     * Filled once in the constructor with one entry for every state of this block, so a lookup
     * with one of this block's states always finds a shape.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;
    /**
     * Property named "type" whose values are the Type constants; it is added to the block's
     * properties in method_9515.
     */
    public static final class_2754<Type> TYPE = class_2754.method_11850("type", Type.class);

    public ModernSofaBlock(class_4970.class_2251 properties)
    {
        super(properties);
        // The default state faces field_11043 and is SINGLE; both properties must already be
        // registered, which method_9515 does for TYPE.
        this.method_9590(this.method_9595().method_11664()
            .method_11657(DIRECTION, class_2350.field_11043)
            .method_11657(TYPE, Type.SINGLE));
        // Built from the full list of states, so there is a shape for every combination of
        // DIRECTION value and Type.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    /**
     * Each part is a box in 0 to 16 units per block, rotated to field_11035 and then expanded by
     * getRotatedShapes into an array indexed by direction.method_10161(). Each state collects the
     * parts for its type at its facing's index and merges them with combineAll.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states)
    {
        // Back parts run from y 5 to 19, so the sofa's shape reaches above the top of its own
        // block at 16.
        class_265[] BACKBASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 5, 1, 14, 19, 2), class_2350.field_11035));
        class_265[] LEFT_BACKBASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 5, 1, 16, 19, 2), class_2350.field_11035));
        class_265[] RIGHT_BACKBASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 5, 1, 2, 19, 2), class_2350.field_11035));
        class_265[] BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 5, 2, 14, 9, 15), class_2350.field_11035));
        class_265[] LEFT_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 5, 2, 16, 9, 15), class_2350.field_11035));
        class_265[] RIGHT_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 5, 2, 2, 9, 15), class_2350.field_11035));
        // The centre parts span x 2 to 14; LEFT_ parts cover the strip from 14 to 16 and RIGHT_
        // parts the strip from 0 to 2, so side pieces fill the edges.
        class_265[] UNDERBASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 3, 1, 14, 5, 15), class_2350.field_11035));
        class_265[] LEFT_UNDERBASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 3, 1, 16, 5, 15), class_2350.field_11035));
        class_265[] RIGHT_UNDERBASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 3, 1, 2, 5, 15), class_2350.field_11035));
        class_265[] BACKREST = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 9, 2, 14, 19, 5), class_2350.field_11035));
        class_265[] LEFT_BACKREST = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 9, 2, 16, 19, 5), class_2350.field_11035));
        class_265[] RIGHT_BACKREST = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 9, 2, 2, 19, 5), class_2350.field_11035));
        // Each arm is made of four bars: top at y 11 to 13, bottom at 0 to 2, front at z 13 to 15
        // and back at z 1 to 3. This leaves an open gap inside the arm frame instead of a solid
        // block.
        class_265[] LEFT_ARM_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 11, 1, 2, 13, 15), class_2350.field_11035));
        class_265[] LEFT_ARM_FRONT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 2, 13, 2, 11, 15), class_2350.field_11035));
        class_265[] LEFT_ARM_BACK = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 2, 1, 2, 11, 3), class_2350.field_11035));
        class_265[] LEFT_ARM_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0, 0, 1, 2, 2, 15), class_2350.field_11035));
        class_265[] RIGHT_ARM_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 11, 1, 16, 13, 15), class_2350.field_11035));
        class_265[] RIGHT_ARM_FRONT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 2, 13, 16, 11, 15), class_2350.field_11035));
        class_265[] RIGHT_ARM_BACK = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 2, 1, 16, 11, 3), class_2350.field_11035));
        class_265[] RIGHT_ARM_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 0, 1, 16, 2, 15), class_2350.field_11035));

        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        for(class_2680 state : states)
        {
            class_2350 direction = state.method_11654(DIRECTION);
            Type type = state.method_11654(TYPE);
            List<class_265> shapes = new ArrayList<>();
            // These four centre parts are shared by every type; the switch below adds the edge
            // parts.
            shapes.add(BASE[direction.method_10161()]);
            shapes.add(BACKREST[direction.method_10161()]);
            shapes.add(BACKBASE[direction.method_10161()]);
            shapes.add(UNDERBASE[direction.method_10161()]);
            // Each case adds eight parts. SINGLE has arms on both edges. MIDDLE has only filler
            // strips, so its seat spans the full 0 to 16 width and meets its neighbours. LEFT puts
            // the LEFT_ arm at x 0 to 2 and filler at 14 to 16, and RIGHT is the mirror image.
            switch(type) {
                case SINGLE:
                    shapes.add(LEFT_ARM_TOP[direction.method_10161()]);
                    shapes.add(LEFT_ARM_FRONT[direction.method_10161()]);
                    shapes.add(LEFT_ARM_BACK[direction.method_10161()]);
                    shapes.add(LEFT_ARM_BOTTOM[direction.method_10161()]);
                    shapes.add(RIGHT_ARM_TOP[direction.method_10161()]);
                    shapes.add(RIGHT_ARM_FRONT[direction.method_10161()]);
                    shapes.add(RIGHT_ARM_BACK[direction.method_10161()]);
                    shapes.add(RIGHT_ARM_BOTTOM[direction.method_10161()]);
                    break;
                case LEFT:
                    shapes.add(LEFT_ARM_TOP[direction.method_10161()]);
                    shapes.add(LEFT_ARM_FRONT[direction.method_10161()]);
                    shapes.add(LEFT_ARM_BACK[direction.method_10161()]);
                    shapes.add(LEFT_ARM_BOTTOM[direction.method_10161()]);
                    shapes.add(LEFT_BACKREST[direction.method_10161()]);
                    shapes.add(LEFT_BASE[direction.method_10161()]);
                    shapes.add(LEFT_BACKBASE[direction.method_10161()]);
                    shapes.add(LEFT_UNDERBASE[direction.method_10161()]);
                    break;
                case RIGHT:
                    shapes.add(RIGHT_ARM_TOP[direction.method_10161()]);
                    shapes.add(RIGHT_ARM_FRONT[direction.method_10161()]);
                    shapes.add(RIGHT_ARM_BACK[direction.method_10161()]);
                    shapes.add(RIGHT_ARM_BOTTOM[direction.method_10161()]);
                    shapes.add(RIGHT_BACKREST[direction.method_10161()]);
                    shapes.add(RIGHT_BASE[direction.method_10161()]);
                    shapes.add(RIGHT_BACKBASE[direction.method_10161()]);
                    shapes.add(RIGHT_UNDERBASE[direction.method_10161()]);
                    break;
                case MIDDLE:
                    shapes.add(LEFT_BACKREST[direction.method_10161()]);
                    shapes.add(LEFT_BASE[direction.method_10161()]);
                    shapes.add(LEFT_BACKBASE[direction.method_10161()]);
                    shapes.add(LEFT_UNDERBASE[direction.method_10161()]);
                    shapes.add(RIGHT_BACKREST[direction.method_10161()]);
                    shapes.add(RIGHT_BASE[direction.method_10161()]);
                    shapes.add(RIGHT_BACKBASE[direction.method_10161()]);
                    shapes.add(RIGHT_UNDERBASE[direction.method_10161()]);
                    break;
            }
            // The merged shape is stored under this exact state, which is the key method_9530 and
            // method_9571 use for lookups.
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context)
    {
        // The reader, pos and context are ignored, so the shape depends only on the state.
        return this.SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos)
    {
        // Returns the same precomputed shape as method_9530 for this query.
        return this.SHAPES.get(state);
    }

    @Override
    public class_2680 method_9605(class_1750 context)
    {
        // La valeur de DIRECTION proviendra du placement fait par FurnitureHorizontalBlock
        class_2680 state = super.method_9605(context);
        // Any TYPE in the state from super is replaced here by checking neighbours against the
        // DIRECTION that super just chose.
        return getSofaState(state, context.method_8045(), context.method_8037(), state.method_11654(DIRECTION));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
            class_3965 hitResult)
    {
        // A seat is created only when method_8608 is false; otherwise field_5812 is returned and
        // no seat is made.
        if(!level.method_8608())
        {
            return SeatEntity.create(level, pos, 0.6, player, state.method_11654(DIRECTION));
        }
        return class_1269.field_5812;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 level,
            class_2338 pos, class_2338 newPos)
    {
        // The direction and newState arguments are ignored, and TYPE is recomputed from the world
        // on every neighbour change. For example, removing one neighbour of a MIDDLE piece turns
        // it into an end piece, and removing both turns it into SINGLE.
        return getSofaState(state, level, pos, state.method_11654(DIRECTION));
    }

    private class_2680 getSofaState(class_2680 state, class_1936 level, class_2338 pos, class_2350 dir)
    {
        // A block on the method_10160 side counts if it is this block and faces either dir or that
        // side direction itself. The second check lets a sofa turned sideways form a corner with
        // this one.
        boolean left = isSofa(level, pos, dir.method_10160(), dir) || isSofa(level, pos, dir.method_10160(), dir.method_10160());
        boolean right = isSofa(level, pos, dir.method_10170(), dir) || isSofa(level, pos, dir.method_10170(), dir.method_10170());
        // The type names are swapped relative to the flags: a neighbour found only on the left
        // gives RIGHT, and one found only on the right gives LEFT.
        if(left && right) {
            return state.method_11657(TYPE, Type.MIDDLE);
        }
        if (left) {
            return state.method_11657(TYPE, Type.RIGHT);
        }
        if (right) {
            return state.method_11657(TYPE, Type.LEFT);
        }
        return state.method_11657(TYPE, Type.SINGLE);
    }

    private boolean isSofa(class_1936 level, class_2338 source, class_2350 direction, class_2350 targetDirection)
    {
        // Only the single block directly next to source is checked, so pieces join only when they
        // touch.
        class_2680 state = level.method_8320(source.method_10093(direction));
        // This is an identity check against this block instance, so a block of any other instance
        // never counts as a neighbour, even another sofa.
        if(state.method_26204() == this)
        {
            class_2350 sofaDirection = state.method_11654(DIRECTION);
            return sofaDirection.equals(targetDirection);
        }
        return false;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        // super is called first so it can add its own properties, including DIRECTION, which the
        // constructor and generateShapes read alongside TYPE.
        super.method_9515(builder);
        builder.method_11667(TYPE);
    }
    
    /**
     * The values of TYPE. Each constant's id is its string form and is returned by both
     * method_15434 and toString, so the two always agree.
     */
    public enum Type implements class_3542
    {
        SINGLE("single"),
        LEFT("left"),
        RIGHT("right"),
        MIDDLE("middle");

        private final String id;
        Type(String id)
        {
            this.id = id;
        }
        @Override
        public String method_15434()
        {
            return this.id;
        }
        @Override
        public String toString()
        {
            return this.id;
        }
    }

}
