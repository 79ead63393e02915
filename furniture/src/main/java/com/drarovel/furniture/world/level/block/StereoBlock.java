/*
 * Serves a stereo block whose use cycles through every registered item that carries the
 * jukebox-playable component and plays that item's song at the block. Track position lives in a
 * StereoBlockEntity. The POWERED state property is set true when a song starts and cleared when
 * the player uses the block under method_18276. Before any change, and when the block is replaced
 * by another block, stopMusic sends every player in the level a packet that stops field_15247
 * sounds. Shapes are built eagerly in the constructor, one per state, and depend only on facing.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.level.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;
import com.drarovel.furniture.world.level.block.entity.StereoBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2770;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9792;

import org.jetbrains.annotations.Nullable;

public class StereoBlock extends FurnitureHorizontalBlock implements class_2343
{
    /**
     * Set true once a song is found and started, and set false only on a method_18276 use. The
     * shapes ignore it.
     */
    public static final class_2746 POWERED = class_2741.field_12484;
    public final ImmutableMap<class_2680, class_265> SHAPES;
    /**
     * Shared by all StereoBlock instances and filled on the first getMusicDiscs call. Items
     * registered after that call are never added.
     */
    private static List<class_1792> musicDiscs = null;

    public StereoBlock(class_4970.class_2251 properties)
    {
        super(properties);
        // The default state faces field_11034 with POWERED false.
        this.method_9590(this.method_9595().method_11664().method_11657(DIRECTION, class_2350.field_11034).method_11657(POWERED, false));
        // The map covers every state in the state manager's list, so both POWERED values of each
        // facing get the same merged geometry.
        this.SHAPES = this.generateShapes(this.method_9595().method_11662());
    }

    /**
     * Each part is rotated into its directional copies once, before the loop. Every state then
     * only picks copies by method_10161 and merges six boxes.
     */
    private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states)
    {
        // CORE
        class_265[] CORE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5.5, 0, 0.5, 10.5, 7, 15.5), class_2350.field_11034));
        // SCREEN
        class_265[] SCREEN = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5.4, 3, 5.6, 5.5, 6, 10.6), class_2350.field_11034));
        // ANTENNA_BASE
        class_265[] ANTENNA_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(7, 7, 6.2, 9, 7.5, 9.8), class_2350.field_11034));
        // Buttons
        class_265[] POWER_BUTTON = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5.1, 1.0, 6.0, 5.5, 2.0, 7.0), class_2350.field_11034));
        class_265[] BUTTON_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5.1, 1.0, 7.5, 5.5, 2.0, 8.5), class_2350.field_11034));
        class_265[] BUTTON_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(class_2248.method_9541(5.1, 1.0, 9.0, 5.5, 2.0, 10.0), class_2350.field_11034));

        ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
        for(class_2680 state : states)
        {
            class_2350 direction = state.method_11654(DIRECTION);
            List<class_265> shapes = new ArrayList<>();
            shapes.add(CORE[direction.method_10161()]);
            shapes.add(SCREEN[direction.method_10161()]);
            shapes.add(ANTENNA_BASE[direction.method_10161()]);
            shapes.add(POWER_BUTTON[direction.method_10161()]);
            shapes.add(BUTTON_1[direction.method_10161()]);
            shapes.add(BUTTON_2[direction.method_10161()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context)
    {
        return this.SHAPES.get(state);
    }

    @Override
    public class_265 method_9571(class_2680 state, class_1922 reader, class_2338 pos)
    {
        return this.SHAPES.get(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Adding POWERED here doubles the state count and is the reason generateShapes sees two
        // states per facing.
        builder.method_11667(POWERED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StereoBlockEntity(pos, state);
    }

    // Every registered item that carries a jukebox-playable component, collected once
    private static List<class_1792> getMusicDiscs() {
        // An empty result is cached as well, so the method_55766 early return keeps happening for
        // the rest of the run.
        if (musicDiscs == null) {
            musicDiscs = class_7923.field_41178.method_10220()
                    .filter(item -> new class_1799(item).method_57826(class_9334.field_52175))
                    .collect(Collectors.toList());
        }
        return musicDiscs;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        if (level.method_8321(pos) instanceof StereoBlockEntity stereo) {
            List<class_1792> discs = getMusicDiscs();
            if (discs.isEmpty()) {
                return class_1269.field_5811;
            }

            // stopMusic runs before either branch, so any use stops the current song even if the
            // next lookup fails.
            stopMusic(level);

            if (player.method_18276()) {
                // A method_18276 use only clears POWERED and leaves the track index where it is.
                if (state.method_11654(POWERED)) {
                    level.method_8652(pos, state.method_11657(POWERED, false), 3);
                }
            } else {
                // The index wraps around the list. With 3 discs, index 2 becomes 0 and index 0
                // becomes 1.
                int nextIndex = (stereo.getTrackIndex() + 1) % discs.size();
                stereo.setTrackIndex(nextIndex);

                class_1799 discStack = new class_1799(discs.get(nextIndex));
                class_9792 playable = discStack.method_57824(class_9334.field_52175);
                if (playable != null) {
                    level.method_30349().method_33310(class_7924.field_52176).ifPresent(registry -> {
                        // If the song key is not found, the index has still advanced but POWERED
                        // is left unchanged and nothing plays.
                        registry.method_31189(playable.comp_2833().comp_2832()).ifPresent(song -> {
                            class_3414 sound = song.comp_2835().comp_349();
                            level.method_8652(pos, state.method_11657(POWERED, true), 3);
                            if (!level.field_9236) {
                                // The sound is played at volume 0.75 and pitch 1 in category
                                // field_15247. The stopMusic packet targets that same category.
                                level.method_8396(null, pos, sound, class_3419.field_15247, 0.75f, 1.0f);
                                class_2561 songName = song.comp_2836().method_27661().method_27692(class_124.field_1075);
                                player.method_7353(class_2561.method_43469("record.nowPlaying", songName), true);
                            }
                        });
                    });
                }
            }
            // markUpdated is called after either branch, so the new track index is recorded even
            // when no song started.
            stereo.markUpdated();
            return class_1269.method_29236(level.field_9236);
        }
        return class_1269.field_5811;
    }

    private void stopMusic(class_1937 level) {
        if (!level.field_9236) {
            // The packet passes null with category field_15247 and goes to every class_3222 in the
            // level, not only the players near this stereo.
            class_2770 packet = new class_2770(null, class_3419.field_15247);
            for (class_1657 player : level.method_18456()) {
                if (player instanceof class_3222 serverPlayer) {
                    serverPlayer.field_13987.method_14364(packet);
                }
            }
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // A state change that keeps the same block, such as a POWERED toggle, does not stop the
        // music; only replacement by a different block does.
        if (!state.method_27852(newState.method_26204())) {
            // Stop music when block is removed
            stopMusic(level);
        }
        super.method_9536(state, level, pos, newState, isMoving);
    }
}
