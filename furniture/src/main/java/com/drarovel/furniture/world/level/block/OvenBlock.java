/*
 * Defines an oven furniture block that keeps a facing, builds one combined shape per block state
 * when it is constructed, and ties itself to an OvenBlockEntity. The constructor sets the default
 * facing and then fills SHAPES, which both shape methods read by state. Placing the block creates
 * a new OvenBlockEntity, and ticking goes to OvenBlockEntity::tick. Using the block on the server
 * opens that entity's menu through the platform service, and replacing it with a different block
 * calls the entity's drops() first.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;
import com.drarovel.furniture.world.level.block.entity.OvenBlockEntity;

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
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class OvenBlock extends FurnitureHorizontalBlock implements class_2343 {

    /**
     * Keyed by block state, each value is the union of all 24 oven parts rotated to that state's
     * DIRECTION. It is filled once in the constructor and never changed afterwards, so a shape
     * query does no geometry work.
     */
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public OvenBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is set before SHAPES is built, but generateShapes takes its states
        // from method_11662 rather than from this default.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11043));
        // SHAPES gets a key for each state in the list from method_11662. A state not in that list
        // would make the shape methods return null, as ImmutableMap.get does for unknown keys.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    /**
     * Each part is a box defined in one fixed orientation, turned by rotate toward field_11034,
     * then expanded by getRotatedShapes into an array of copies. A state's slot in each array is
     * chosen by its direction's method_10161 value, and the loop unions the chosen slots.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        class_265[] TOP_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 13, 3, 14, 16, 13), class_2350.field_11034));
        class_265[] LEFT_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 0, 1, 14, 16, 3), class_2350.field_11034));
        class_265[] BACK_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(13, 1, 3, 14, 13, 13), class_2350.field_11034));
        class_265[] RIGHT_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 0, 13, 14, 16, 15), class_2350.field_11034));
        class_265[] BOTTOM_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(2, 0, 3, 14, 3, 13), class_2350.field_11034));
        class_265[] DIAL_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 14, 2, 2, 15, 3), class_2350.field_11034));
        class_265[] DIAL_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 14, 7, 2, 15, 8), class_2350.field_11034));
        class_265[] DIAL_3 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 14, 9, 2, 15, 10), class_2350.field_11034));
        class_265[] DIAL_4 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 14, 11, 2, 15, 12), class_2350.field_11034));
        class_265[] DIAL_5 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 14, 13, 2, 15, 14), class_2350.field_11034));
        class_265[] DOOR_GLASS = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1.5, 3, 4, 2.5, 11, 12), class_2350.field_11034));
        class_265[] DOOR_HANDLE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(0.5, 11.5, 6, 1.5, 12.5, 10), class_2350.field_11034));
        class_265[] DOOR_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 11, 2, 2, 13, 14), class_2350.field_11034));
        class_265[] DOOR_LEFT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 3, 2, 2, 11, 4), class_2350.field_11034));
        class_265[] DOOR_RIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 3, 12, 2, 11, 14), class_2350.field_11034));
        class_265[] DOOR_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(1, 1, 2, 2, 3, 14), class_2350.field_11034));
        class_265[] TRAY_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3, 4, 3, 13, 5, 13), class_2350.field_11034));
        class_265[] TRAY_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3, 7, 3, 13, 8, 13), class_2350.field_11034));
        class_265[] BURNER_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3, 15.5, 3, 7, 16.5, 7), class_2350.field_11034));
        class_265[] BURNER_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(3, 15.5, 9, 7, 16.5, 13), class_2350.field_11034));
        class_265[] BURNER_3 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(9, 15.5, 9, 13, 16.5, 13), class_2350.field_11034));
        class_265[] BURNER_4 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(9, 15.5, 3, 13, 16.5, 7), class_2350.field_11034));
        // On the second coordinate the burners reach 16.5 and BACKING_TOP reaches 18, past the 16
        // where the frame parts stop, so the combined shape extends beyond the frame there.
        class_265[] BACKING = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 0, 0.9, 16, 16, 15), class_2350.field_11034));
        class_265[] BACKING_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(14, 16, 0.9, 16, 18, 15), class_2350.field_11034));

        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        // One entry is put per listed state. Only DIRECTION feeds the lookup, so states that
        // differ only in other properties get equal shapes.
        for(class_2680 state : states) {
            class_2350 direction = state.method_11654(DIRECTION);

            // A fresh list per state keeps one direction's parts out of another state's union.
            List<class_265> shapes = new ArrayList<>();
            shapes.add(TOP_FRAME[direction.method_10161()]);
            shapes.add(LEFT_FRAME[direction.method_10161()]);
            shapes.add(BACK_FRAME[direction.method_10161()]);
            shapes.add(RIGHT_FRAME[direction.method_10161()]);
            shapes.add(BOTTOM_FRAME[direction.method_10161()]);
            shapes.add(DIAL_1[direction.method_10161()]);
            shapes.add(DIAL_2[direction.method_10161()]);
            shapes.add(DIAL_3[direction.method_10161()]);
            shapes.add(DIAL_4[direction.method_10161()]);
            shapes.add(DIAL_5[direction.method_10161()]);
            shapes.add(DOOR_GLASS[direction.method_10161()]);
            shapes.add(DOOR_HANDLE[direction.method_10161()]);
            shapes.add(DOOR_TOP[direction.method_10161()]);
            shapes.add(DOOR_LEFT[direction.method_10161()]);
            shapes.add(DOOR_RIGHT[direction.method_10161()]);
            shapes.add(DOOR_BOTTOM[direction.method_10161()]);
            shapes.add(TRAY_BOTTOM[direction.method_10161()]);
            shapes.add(TRAY_TOP[direction.method_10161()]);
            shapes.add(BURNER_1[direction.method_10161()]);
            shapes.add(BURNER_2[direction.method_10161()]);
            shapes.add(BURNER_3[direction.method_10161()]);
            shapes.add(BURNER_4[direction.method_10161()]);
            shapes.add(BACKING[direction.method_10161()]);
            shapes.add(BACKING_TOP[direction.method_10161()]);

            // combineAll merges the 24 selected parts into one shape stored under this exact
            // state.
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    /**
     * Both shape queries ignore reader, pos and context and return the precomputed shape for
     * state, so the result depends on the state alone.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        return this.SHAPES.get(state);
    }

    /**
     * Same lookup as the method above, so both return the identical object for a given state.
     */
    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.SHAPES.get(state);
    }

    /**
     * Returns the fixed constant field_11458 for every state.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Drops happen only when the block at pos becomes a different block. A change between two
        // oven states, such as a new facing, keeps the block entity and its contents. The lookup
        // and drops() run before the superclass call.
        if (state.method_26204() != newState.method_26204()) {
            if (level.method_8321(pos) instanceof OvenBlockEntity oven) {
                oven.drops();
            }
        }
        // Delegated in every case, including same-block changes, after any drops.
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // A menu opens only when method_8608 is false and the player is a class_3222. If the block
        // entity at pos is missing or of another type, using the block does nothing.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            if(level.method_8321(pos) instanceof OvenBlockEntity blockEntity) {
                Services.PLATFORM.openMenu(serverPlayer, blockEntity, pos);
            }
        }
        // The result comes from method_29236 with the same method_8608 flag, so it varies by side
        // but not by whether a menu opened.
        return class_1269.method_29236(level.method_8608());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed oven gets its own new OvenBlockEntity holding the given pos and state.
        return new OvenBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Hands the requested type, the registered oven type from ModBlockEntityTypes.OVEN and
        // OvenBlockEntity::tick to createTickerHelper. Level and state are not consulted, so the
        // same request is made on every side.
        return createTickerHelper(type, ModBlockEntityTypes.OVEN.get(), OvenBlockEntity::tick);
    }
}
