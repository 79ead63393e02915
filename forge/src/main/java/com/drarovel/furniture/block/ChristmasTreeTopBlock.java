/*
 * Defines the upper half of the two-block Christmas tree and holds per-state shapes for five
 * stacked boxes in SHAPES, built once in the constructor. When broken, it clears a
 * ChristmasTreeBottomBlock directly below before the parent break handling runs, mirroring how the
 * bottom half removes this block.
 */
package com.drarovel.furniture.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.util.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;

/**
 * ChristmasTreeTopBlock
 * Class responsible for generating all the shapes and saving them into final SHAPES attribute
 */

public class ChristmasTreeTopBlock extends FurnitureHorizontalBlock
{
    public final ImmutableMap<BlockState, VoxelShape> SHAPES;
    private final Supplier<RegistryObject<Block>> bottom;

    public ChristmasTreeTopBlock(BlockBehaviour.Properties properties, Supplier<RegistryObject<Block>> bottom)
    {
        super(properties);
        this.bottom = bottom;
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
        this.SHAPES = generateShapes(this.m_49965_().m_61056_());
    }

    private ImmutableMap<BlockState, VoxelShape> generateShapes(ImmutableList<BlockState> states)
    {
        // These boxes continue the bottom half's taper, whose last layer spans 3 to 13 up to its
        // top edge: 4 to 12 at 0 to 3, then 5 to 11, then 6 to 10, then 7 to 9 ending at 12.
        VoxelShape[] LEAVES_4 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(4, 0, 4, 12, 3, 12), Direction.EAST));
        VoxelShape[] LEAVES_5 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(5, 3, 5, 11, 6, 11), Direction.EAST));
        VoxelShape[] LEAVES_6 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(6, 6, 6, 10, 9, 10), Direction.EAST));
        VoxelShape[] LEAVES_7 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(7, 9, 7, 9, 12, 9), Direction.EAST));
        // The star is 4 wide on one horizontal axis (6 to 10) and 1 on the other (7.5 to 8.5), so
        // it is the only box here whose two extents differ. Its height of 11 to 15 overlaps the
        // last leaf layer from 11 to 12.
        VoxelShape[] STAR = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(6, 11, 7.5, 10, 15, 8.5), Direction.EAST));

        ImmutableMap.Builder<BlockState, VoxelShape> builder = new ImmutableMap.Builder<>();
        for(BlockState state : states)
        {
            // The single index from this direction selects the matching variant of all five boxes.
            Direction direction = state.m_61143_(DIRECTION);
            List<VoxelShape> shapes = new ArrayList<>();
            shapes.add(LEAVES_4[direction.m_122416_()]);
            shapes.add(LEAVES_5[direction.m_122416_()]);
            shapes.add(LEAVES_6[direction.m_122416_()]);
            shapes.add(LEAVES_7[direction.m_122416_()]);
            shapes.add(STAR[direction.m_122416_()]);
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        // downState is captured before the replacement, so the level event gets Block.m_49956_ of
        // the removed bottom state.
        BlockState downState = level.m_8055_(pos.m_7495_());
        // Only a ChristmasTreeBottomBlock below is removed; any other block there is left in
        // place.
        if(downState.m_60734_() instanceof ChristmasTreeBottomBlock)
        {
            level.m_7731_(pos.m_7495_(), Blocks.f_50016_.m_49966_(), 35);
            level.m_5898_(player, 2001, pos.m_7495_(), Block.m_49956_(downState));
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context)
    {
        // Collision and the other shape query return the same precomputed entry, so the two always
        // agree.
        return SHAPES.get(state);
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        return SHAPES.get(state);
    }
}
