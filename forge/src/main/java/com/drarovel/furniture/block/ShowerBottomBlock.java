/*
 * Defines the lower half of a two-block shower whose shape is precomputed per state into SHAPES in
 * the constructor. The shape is a floor slab with four corner posts and three thin glass walls.
 * m_6402_ puts the upper half above it through the lazily resolved top supplier, and m_5707_
 * clears a ShowerTopBlock above before the parent break handling. The item reported is the top
 * block's, so both halves share one.
 */
package com.drarovel.furniture.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.util.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;

/**
 * ShowerBottomBlock
 * Class responsible for generating shapes and generating the block for the bottom half of the shower
 */

public class ShowerBottomBlock extends FurnitureHorizontalBlock
{
    /**
     * One combined shape per state from the constructor's list, read by both shape overrides.
     */
    public final ImmutableMap<BlockState, VoxelShape> SHAPES;
    /**
     * Resolved with get().get() only inside methods, so the top block is looked up at placement or
     * item time rather than at construction.
     */
    private final Supplier<RegistryObject<Block>> top;

    public ShowerBottomBlock(BlockBehaviour.Properties properties, Supplier<RegistryObject<Block>> top)
    {
        super(properties);
        this.top = top;
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
        this.SHAPES = generateShapes(this.m_49965_().m_61056_());
    }

    private ImmutableMap<BlockState, VoxelShape> generateShapes(ImmutableList<BlockState> states)
    {
        // Full-width floor slab, 0 to 1 high. Every other box rises from 1 to the box's top edge
        // at 16.
        VoxelShape[] BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 0, 0, 16, 1, 16), Direction.EAST));
        // Four 1 by 1 posts stand at the corners, at 0 to 1 and 15 to 16 on each axis.
        VoxelShape[] FRONT_LEFT_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 1, 0, 1, 16,1), Direction.EAST));
        // Glass panes are 0.1 thick and span 0.5 to 15.5, inside the posts. There are panes at low
        // z, high x and high z, so the low-x side has only its two posts and stays open.
        VoxelShape[] LEFT_GLASS = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0.5, 1, 0.5, 15.5, 16, 0.6), Direction.EAST));
        VoxelShape[] BACK_LEFT_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(15, 1, 0, 16, 16, 1), Direction.EAST));
        VoxelShape[] BACK_GLASS = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(15.5, 1, 0.5, 15.6, 16, 15.5), Direction.EAST));
        VoxelShape[] BACK_RIGHT_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(15, 1, 15, 16, 16, 16), Direction.EAST));
        VoxelShape[] RIGHT_GLASS = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0.5, 1, 15.5, 15.5, 16, 15.6), Direction.EAST));
        VoxelShape[] FRONT_RIGHT_FRAME = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 1, 15, 1, 16, 16), Direction.EAST));

        ImmutableMap.Builder<BlockState, VoxelShape> builder = new ImmutableMap.Builder<>();
        for(BlockState state : states)
        {
            // One index from this direction picks the matching variant of all eight boxes.
            Direction direction = state.m_61143_(DIRECTION);
            List<VoxelShape> shapes = new ArrayList<>();
            shapes.add(BASE[direction.m_122416_()]);
            shapes.add(FRONT_LEFT_FRAME[direction.m_122416_()]);
            shapes.add(LEFT_GLASS[direction.m_122416_()]);
            shapes.add(BACK_LEFT_FRAME[direction.m_122416_()]);
            shapes.add(BACK_GLASS[direction.m_122416_()]);
            shapes.add(BACK_RIGHT_FRAME[direction.m_122416_()]);
            shapes.add(RIGHT_GLASS[direction.m_122416_()]);
            shapes.add(FRONT_RIGHT_FRAME[direction.m_122416_()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader reader, BlockPos pos)
    {
        // Only placeable when the space above is free for the top half
        return reader.m_8055_(pos.m_7494_()).m_60795_();
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack)
    {
        // The top half goes directly above, the spot m_7898_ required to be air, and takes the
        // placer's facing, or this half's facing when nothing placed it.
        level.m_46597_(pos.m_7494_(), this.top.get().get().m_49966_().m_61124_(DIRECTION, entity != null ? entity.m_6350_() : state.m_61143_(DIRECTION)));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        // upState is captured before the replacement, so the level event gets Block.m_49956_ of
        // the removed top state.
        BlockState upState = level.m_8055_(pos.m_7494_());
        // Any block above that is not a ShowerTopBlock is left untouched.
        if(upState.m_60734_() instanceof ShowerTopBlock)
        {
            level.m_7731_(pos.m_7494_(), Blocks.f_50016_.m_49966_(), 35);
            level.m_5898_(player, 2001, pos.m_7494_(), Block.m_49956_(upState));
        }
        // The parent handling runs only after the top half has been cleared.
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context)
    {
        // Both shape queries return the same stored entry.
        return this.SHAPES.get(state);
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        return this.SHAPES.get(state);
    }

    @Override
    public Item m_5456_()
    {
        // Delegates to the top block through the supplier, so both halves report one item.
        return this.top.get().get().m_5456_();
    }
}
