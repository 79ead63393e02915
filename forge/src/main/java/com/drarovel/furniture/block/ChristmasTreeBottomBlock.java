/*
 * Defines the lower half of a two-block Christmas tree built from ten boxes, whose combined shape
 * is precomputed per state into SHAPES in the constructor. m_6402_ sets the upper half above it
 * through the top supplier, which is resolved only when needed. m_5707_ clears a
 * ChristmasTreeTopBlock above before the parent break handling, and the item reported is the top
 * block's.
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
 * ChristmasTreeBottomBlock
 * Class responsible for generating shapes and generating the block for christmas tree bottom half
 */

public class ChristmasTreeBottomBlock extends FurnitureHorizontalBlock
{
    /**
     * One combined shape per state from the constructor's list, read by both shape overrides.
     */
    public final ImmutableMap<BlockState, VoxelShape> SHAPES;
    /**
     * Resolved with get().get() only inside methods, never in the constructor, so the top block
     * need not exist when this one is built.
     */
    private final Supplier<RegistryObject<Block>> top;

    public ChristmasTreeBottomBlock(BlockBehaviour.Properties properties, Supplier<RegistryObject<Block>> top)
    {
        super(properties);
        this.top = top;
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH));
        this.SHAPES = generateShapes(this.m_49965_().m_61056_());
    }

    private ImmutableMap<BlockState, VoxelShape> generateShapes(ImmutableList<BlockState> states)
    {
        // Each box is rotated to EAST, then expanded into variants indexed by
        // direction.m_122416_(). This base spans 4.5 to 11.5 across and 0 to 1 high.
        VoxelShape[] POT_BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(4.5, 0, 4.5, 11.5, 1, 11.5), Direction.EAST));
        // The four walls are 1 thick and 0.5 to 5.5 high, set at 4 to 5 and 11 to 12 on either
        // axis, so they box in the base and the DIRT layer at 4 to 5.
        VoxelShape[] POT_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(11, 0.5, 4.5, 12, 5.5, 11.5), Direction.EAST));
        VoxelShape[] POT_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(4, 0.5, 4.5, 5, 5.5, 11.5), Direction.EAST));
        VoxelShape[] POT_3 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(4.5, 0.5, 4, 11.5, 5.5, 5), Direction.EAST));
        VoxelShape[] POT_4 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(4.5, 0.5, 11, 11.5, 5.5, 12), Direction.EAST));
        VoxelShape[] DIRT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(5, 4, 5, 11, 5, 11), Direction.EAST));
        // The stem, 7 to 9 across, rises from 5 to 16, the box's top edge, where the top half's
        // first leaf layer starts at 0.
        VoxelShape[] STEM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(7, 5, 7, 9, 16, 9), Direction.EAST));
        // Leaf layers are 3 high and lose 1 on each side per layer: 1 to 15, then 2 to 14, then 3
        // to 13. The top half continues the taper from 4 to 12.
        VoxelShape[] LEAVES_1 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(1, 7, 1, 15, 10, 15), Direction.EAST));
        VoxelShape[] LEAVES_2 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(2, 10, 2, 14, 13, 14), Direction.EAST));
        VoxelShape[] LEAVES_3 = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(3, 13, 3, 13, 16, 13), Direction.EAST));

        ImmutableMap.Builder<BlockState, VoxelShape> builder = new ImmutableMap.Builder<>();
        for(BlockState state : states)
        {
            // This one index selects the matching variant of all ten pieces.
            Direction direction = state.m_61143_(DIRECTION);
            List<VoxelShape> shapes = new ArrayList<>();
            shapes.add(POT_BASE[direction.m_122416_()]);
            shapes.add(POT_1[direction.m_122416_()]);
            shapes.add(POT_2[direction.m_122416_()]);
            shapes.add(POT_3[direction.m_122416_()]);
            shapes.add(POT_4[direction.m_122416_()]);
            shapes.add(DIRT[direction.m_122416_()]);
            shapes.add(STEM[direction.m_122416_()]);
            shapes.add(LEAVES_1[direction.m_122416_()]);
            shapes.add(LEAVES_2[direction.m_122416_()]);
            shapes.add(LEAVES_3[direction.m_122416_()]);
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
        // upState is captured before the replacement, so the level event still gets Block.m_49956_
        // of the removed top state.
        BlockState upState = level.m_8055_(pos.m_7494_());
        // Any other block above is left alone. ChristmasTreeTopBlock does the same for the block
        // below, so breaking either half clears the other.
        if(upState.m_60734_() instanceof ChristmasTreeTopBlock)
        {
            level.m_7731_(pos.m_7494_(), Blocks.f_50016_.m_49966_(), 35);
            level.m_5898_(player, 2001, pos.m_7494_(), Block.m_49956_(upState));
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context)
    {
        // Both shape queries return the same stored entry, so nothing is rebuilt per call.
        return SHAPES.get(state);
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        return SHAPES.get(state);
    }

    @Override
    public Item m_5456_()
    {
        // Delegates to the top block, resolved at call time, so both halves report one item.
        return this.top.get().get().m_5456_();
    }
}
