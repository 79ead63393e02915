/*
 * Defines a block that stores up to nine copies of the class_1802.field_8423 item in a
 * CookieJarBlockEntity and gives them back one at a time. Every state maps to one fixed two-box
 * shape. Use with that item adds to the jar, or takes the top entry back when nine are already
 * stored. Use with anything else, or with nothing held, removes the entry at cookieCount - 1.
 * Storage changes happen only where level.method_8608() is false, while the interaction result is
 * still returned on both sides. When the block is replaced by a different block, the block entity
 * is passed to class_1264.method_5451 before super runs.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;
import com.mrcrayfish.furniture.world.level.block.FurnitureBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.level.block.entity.CookieJarBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class CookieJarBlock extends FurnitureBlock implements class_2343 {
    public final ImmutableMap<class_2680, class_265> SHAPES;

    public CookieJarBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9595().method_11664());
        // The shapes are built for every state, even though all of them receive identical
        // geometry.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states) {
        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        UnmodifiableIterator<class_2680> iterator = states.iterator();

        while(iterator.hasNext()) {
            class_2680 state = iterator.next();
            java.util.List<class_265> shapes = new java.util.ArrayList<>();
            // The second box is narrower (5.5 to 10.5 against 4.5 to 11.5) and starts at 9.0,
            // exactly where the first ends, so the two stack without overlap. The first box starts
            // at 0.01 rather than 0.0.
            shapes.add(class_2248.method_9541(4.5, 0.01, 4.5, 11.5, 9.0, 11.5));
            shapes.add(class_2248.method_9541(5.5, 9.0, 5.5, 10.5, 10.0, 10.5));
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        return this.SHAPES.get(state);
    }

    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos) {
        return this.SHAPES.get(state);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public float method_9575(class_2680 state, class_1922 worldIn, class_2338 pos) {
        return 1.0F;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // The whole body is skipped when the new state has the same block as the old one,
        // including the super call. The block entity is looked up and handed to
        // class_1264.method_5451 before super runs.
        if (!state.method_27852(newState.method_26204())) {
            if (level.method_8321(pos) instanceof CookieJarBlockEntity blockEntity) {
                class_1264.method_5451(level, pos, blockEntity);
            }

            super.method_9536(state, level, pos, newState, isMoving);
        }

    }

    protected class_9062 method_55765(class_1799 heldStack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        if (level.method_8321(pos) instanceof CookieJarBlockEntity blockEntity) {
            // cookieCount counts the entries for which method_7960 is false, regardless of their
            // position. Adds use index cookieCount and removes use cookieCount - 1, so the code
            // relies on filled entries sitting at the lowest indices.
            int cookieCount = (int) blockEntity.getCookieJar().stream().filter((stack) -> {
                return !stack.method_7960();
            }).count();
            if (heldStack.method_31574(class_1802.field_8423)) {
                if (cookieCount < 9) {
                    // Short-circuit order matters here. addItem runs only where method_8608 is
                    // false. The held stack shrinks by one only when addItem returns true and the
                    // player's method_31549().field_7477 flag is false. For example, with 4 filled
                    // entries, index 4 is passed.
                    if (!level.method_8608() && blockEntity.addItem(heldStack, cookieCount) && !player.method_31549().field_7477) {
                        heldStack.method_7934(1);
                    }

                    return class_9062.method_55644(level.method_8608());
                } else {
                    // With nine entries filled, the same item removes index 8, the last of the
                    // nine, instead of adding.
                    if (!level.method_8608()) {
                        blockEntity.removeItem(8);
                    }

                    return class_9062.method_55644(level.method_8608());
                }
            } else if (cookieCount > 0) {
                if (!level.method_8608()) {
                    // Any other held stack removes the highest filled entry. For example, with 3
                    // entries the code removes index 2.
                    blockEntity.removeItem(cookieCount - 1);
                }

                return class_9062.method_55644(level.method_8608());
            }
        }

        // This result is reached when no CookieJarBlockEntity is at pos, or when a non-matching
        // stack is held and the jar is empty.
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        if (level.method_8321(pos) instanceof CookieJarBlockEntity blockEntity) {
            int cookieCount = (int) blockEntity.getCookieJar().stream().filter((stack) -> {
                return !stack.method_7960();
            }).count();
            // This path removes entries the same way as the non-matching branch of method_55765.
            // It reports field_5812 on both sides once something was present, and field_5811
            // otherwise.
            if (cookieCount > 0) {
                if (!level.method_8608()) {
                    blockEntity.removeItem(cookieCount - 1);
                }

                return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CookieJarBlockEntity(pos, state);
    }
}
