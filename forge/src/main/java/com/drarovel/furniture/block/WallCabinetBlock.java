/*
 * Provides a wall-mounted cabinet block that faces one horizontal direction and has a boolean
 * "open" state. The constructor sets the default state and then builds a shape for every block
 * state, so both shape getters are plain map lookups. Using the block, when level.m_5776_() is
 * false, finds the WallCabinetBlockEntity at that position and passes it to
 * NetworkHooks.openScreen. m_142194_ creates that block entity for each placed block.
 */
package com.drarovel.furniture.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.util.VoxelShapeHelper;
import com.drarovel.furniture.blockentity.WallCabinetBlockEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class WallCabinetBlock extends FurnitureHorizontalBlock implements EntityBlock 
{
    /**
     * OPEN is added to the state definition in m_7926_, so each facing has two states.
     * generateShapes reads only DIRECTION, so both states of a facing get the same shape.
     */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public final ImmutableMap<BlockState, VoxelShape> SHAPES;

    public WallCabinetBlock(BlockBehaviour.Properties properties) 
	{
		super(properties);
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(DIRECTION, Direction.NORTH).m_61124_(OPEN, false));
        // This runs after the default state is registered, and m_61056_ yields every possible
        // state. SHAPES is therefore complete and final before any shape query can reach it.
        this.SHAPES = this.generateShapes(this.m_49965_().m_61056_());
    }

    private ImmutableMap<BlockState, VoxelShape> generateShapes(ImmutableList<BlockState> states) 
    {
        // Each part is modelled once and rotated to EAST. getRotatedShapes then returns an array
        // with one copy per facing, which the loop indexes with direction.m_122416_().
        VoxelShape[] BASE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(12.0D, 1.6D, 2.0D, 16.0D, 14.4D, 14.0D), Direction.EAST));
    	VoxelShape[] HANDLE = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(10.96D, 7.0D, 3.0D, 12.0D, 11.0D, 4.0D), Direction.EAST));
    	VoxelShape[] HANDLE_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(10.96D, 11.0D, 3.0D, 12.0D, 12.0D, 5.0D), Direction.EAST));
    	VoxelShape[] HANDLE_BOTTOM = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(10.96D, 6.0D, 3.0D, 12.0D, 7.0D, 5.0D), Direction.EAST));

    	ImmutableMap.Builder<BlockState, VoxelShape> builder = new ImmutableMap.Builder<>();

    	// A state whose OPEN value differs from another state's still gets its own map entry, with
    	// the same four pieces as the other state of its facing.
    	for (BlockState state : states) 
    	{
            Direction direction = state.m_61143_(DIRECTION);
            List<VoxelShape> shapes = new ArrayList<VoxelShape>();

            shapes.add(BASE[direction.m_122416_()]);
            shapes.add(HANDLE[direction.m_122416_()]);
            shapes.add(HANDLE_TOP[direction.m_122416_()]);
            shapes.add(HANDLE_BOTTOM[direction.m_122416_()]);

            // The body and the three handle pieces are merged into one shape per state, so a query
            // never has to combine them at run time.
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }

        return builder.build();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) 
    {
        // Both shape overrides return the same precomputed entry.
        return this.SHAPES.get(state);
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter reader, BlockPos pos) 
    {
        return this.SHAPES.get(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) 
    {
        super.m_7926_(builder);
        // The parent's properties are added first by the super call, and OPEN is then added to
        // them.
        builder.m_61104_(new Property[]{OPEN});
    }

    @Override
    public RenderShape m_7514_(BlockState state) 
    {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) 
    {
        if (!level.m_5776_()) 
        {
            // The pattern binds blockEntity only if the position holds a WallCabinetBlockEntity.
            // Anything else, including no block entity at all, reaches the throw.
            if (level.m_7702_(pos) instanceof WallCabinetBlockEntity blockEntity)
            {
                // blockEntity is passed as the menu provider, and pos is sent with the request so
                // the client side can locate the cabinet.
                NetworkHooks.openScreen((ServerPlayer) player, blockEntity, pos);
            }
            else
            {
                throw new IllegalStateException("Bin container provider is absent.");
            }
        }
        // SUCCESS is returned on both branches of the m_5776_() check.
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) 
    {
        return new WallCabinetBlockEntity(pos, state);
    }
}
