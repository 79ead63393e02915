/*
 * Washing machine block with a detailed per-facing collision shape, a ticking block entity and a
 * container menu. The constructor sets the default facing and then builds SHAPES from all states,
 * combining fourteen rotated boxes per state. method_9530 and method_9571 both read that map. When
 * the block at a position is replaced by a different block, method_9536 first asks the
 * WashingMachineBlockEntity to drop its contents. Using the block opens its menu through
 * Services.PLATFORM. method_31645 wires WashingMachineBlockEntity::tick in through
 * createTickerHelper.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.platform.Services;
import com.drarovel.furniture.world.level.block.entity.ModBlockEntityTypes;
import com.drarovel.furniture.world.level.block.entity.WashingMachineBlockEntity;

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
import net.minecraft.class_2689;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Washing machine with container storage.
 */
@SuppressWarnings("deprecation")
public class WashingMachineBlock extends FurnitureHorizontalBlock implements class_2343
{
    /**
     * Holds one combined shape per state listed by field_10647.method_11662(). It is written only
     * in the constructor.
     */
    public final  ImmutableMap<class_2680, class_265> SHAPES;

    public WashingMachineBlock(class_4970.class_2251 props) {
        super(props);
        // Only DIRECTION is set here, because method_9515 adds no properties of its own.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(DIRECTION, class_2350.field_11043));
        // Must run after the state list exists, since generateShapes walks every state and reads
        // its DIRECTION.
        this.SHAPES = generateShapes(this.field_10647.method_11662());
    }

    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        // All boxes are drawn for facing field_11034 and then rotated into one copy per horizontal
        // direction. The body spans x 2 to 15, with side walls at z 1 to 3 and 13 to 15 bracketing
        // a 10-unit interior from z 3 to 13.
        class_265[] WASHING_MACHINE_LEFT_SIDE_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(2.0D, 0.0D, 1.0D,
                15.0D, 16.0D, 3.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_RIGHT_SIDE_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(2.0D, 0.0D, 13.0D,
                15.0D, 16.0D, 15.0D), class_2350.field_11034));
        // The top (y 13 to 16) and bottom (y 0 to 3) panels close the interior vertically, and the
        // back panel at x 14 to 15 closes its far end, leaving the x 1 to 2 face for the door.
        class_265[] WASHING_MACHINE_TOP_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(2.0D, 13.0D, 3.0D,
                15.0D, 16.0D, 13.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_BOTTOM_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(2.0D, 0.0D, 3.0D,
                15.0D, 3.0D, 13.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_BACK_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(14.0D, 0.0D, 3.0D,
                15.0D, 13.0D, 13.0D), class_2350.field_11034));
        // Four thin frame pieces at x 1 to 2 surround a window from y 5 to 11 and z 5 to 10.96.
        // The bottom covers y 3 to 5, the top y 11 to 13, and the left and right pieces cover z 3
        // to 5 and 10.96 to 13.
        class_265[] WASHING_MACHINE_DOOR_BOTTOM_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.0D, 3.0D, 3.0D,
                2.0D, 5.0D, 13.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_DOOR_TOP_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.0D, 11.0D, 3.0D,
                2.0D, 13.0D, 13.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_DOOR_LEFT_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.0D, 5.0D, 3.0D,
                2.0D, 11.0D, 5.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_DOOR_RIGHT_PANEL = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.0D, 5.0D, 10.96D,
                2.0D, 11.0D, 13.0D), class_2350.field_11034));
        // The handle occupies x 0 to 1, the only part reaching the block's outer face, in front of
        // the right door piece at z 11.5 to 12.5.
        class_265[] WASHING_MACHINE_HANDLE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(0.0D, 6.0D, 11.5D,
                1.0D, 10.0D, 12.5D), class_2350.field_11034));
        // The glass is only 0.1 units thick (x 1.5 to 1.6) and fills the 6 by 6 opening between
        // the door pieces.
        class_265[] WASHING_MACHINE_GLASS = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.5D, 5.0D, 5.0D,
                1.6D, 11.0D, 11.0D), class_2350.field_11034));
        // Three 1-unit buttons sit at y 14 to 15 on the front face, at z 2 to 3, 11 to 12 and 13
        // to 14.
        class_265[] WASHING_MACHINE_LEFT_BUTTON = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.0D, 14.0D, 2.0D,
                2.0D, 15.0D, 3.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_MIDDLE_BUTTON = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.0D, 14.0D, 11.0D,
                2.0D, 15.0D, 12.0D), class_2350.field_11034));
        class_265[] WASHING_MACHINE_RIGHT_BUTTON = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(method_9541(1.0D, 14.0D, 13.0D,
                2.0D, 15.0D, 14.0D), class_2350.field_11034));
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        UnmodifiableIterator<class_2680> iterator = states.iterator();

        // Each state maps to the union of its fourteen parts. All of them are indexed by the same
        // method_10161() value, so they rotate together.
        while(iterator.hasNext()) {
            class_2680 state = iterator.next();
            class_2350 direction = state.method_11654(DIRECTION);
            List<class_265> shapes = new ArrayList<>();
            shapes.add(WASHING_MACHINE_LEFT_SIDE_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_RIGHT_SIDE_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_TOP_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_BOTTOM_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_BACK_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_DOOR_BOTTOM_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_DOOR_TOP_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_DOOR_LEFT_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_DOOR_RIGHT_PANEL[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_HANDLE[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_GLASS[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_LEFT_BUTTON[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_MIDDLE_BUTTON[direction.method_10161()]);
            shapes.add(WASHING_MACHINE_RIGHT_BUTTON[direction.method_10161()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    /**
     * Returns the cached shape, so no geometry is computed per call.
     */
    @Override
    public class_265 method_9530(class_2680 state,  class_1922 level,  class_2338 pos,  class_3726 context) {
        return this.SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 level, class_2338 pos) {
        return this.SHAPES.get(state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Contents are dropped only when the replacing state belongs to a different block, so swapping
     * between two washing machine states keeps them. The drop happens before super.method_9536,
     * while the entity is still fetched from pos.
     */
    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        if (state.method_26204() != newState.method_26204()) {
            if (level.method_8321(pos) instanceof WashingMachineBlockEntity washingMachine) {
                washingMachine.drops();
            }
        }
        super.method_9536(state, level, pos, newState, isMoving);
    }

    /**
     * The menu opens only when method_8608() is false and the player is a class_3222, and only if
     * a WashingMachineBlockEntity is found at pos. The return value comes from method_8608()
     * either way.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level,  class_2338 pos,
                                      class_1657 player, class_3965 rayTraceResult) {
        if(!level.method_8608() && player instanceof class_3222 serverPlayer) {
            if (level.method_8321(pos) instanceof WashingMachineBlockEntity entity) {
                Services.PLATFORM.openMenu(serverPlayer, entity, pos);
            }
        }
        return class_1269.method_29236(level.method_8608());
    }

    /**
     * Each placement creates its own entity, which method_55766, method_9536 and the ticker all
     * reach by position or type.
     */
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WashingMachineBlockEntity(pos, state);
    }

    /**
     * Hands both the requested type and ModBlockEntityTypes.WASHING_MACHINE.get() to
     * createTickerHelper together with WashingMachineBlockEntity::tick, leaving the helper to
     * decide from those types whether a ticker is returned. No side check is done here.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                                        class_2591<T> type) {
        return createTickerHelper(type, ModBlockEntityTypes.WASHING_MACHINE.get(), WashingMachineBlockEntity::tick);
    }

    /**
     * Adds nothing beyond what the parent registers, so DIRECTION, read in generateShapes, has to
     * come from super.method_9515.
     */
    @Override
    protected void method_9515(  class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
    }
}
