/*
 * Implements a kitchen sink block that faces one horizontal direction and stores fluid in a tank
 * on its block entity. It comes in small and big variants, which differ only in where their two
 * stacked boxes meet. Shapes are built the first time each state is queried and then cached. On
 * use, when level.m_5776_() is false, the held item picks one of three paths. Items.f_42590_ takes
 * fluid from the tank and yields a waterBottle. Any other item with a fluid-handler capability is
 * handed to FluidUtil. Anything else, an empty hand included, pulls 1000 units from a water source
 * two blocks below the sink and may remove that source.
 */
package com.drarovel.furniture.block.yogmod;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.util.VoxelShapeHelper;
import com.drarovel.furniture.blockentity.yogmod.YogModernKitchenSinkBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class YogModernKitchenSinkBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    /**
     * This flag picks the height where the lower and upper boxes meet: 9 for the big sink, 13
     * otherwise.
     */
    private final boolean bigSink;
    /**
     * The cache starts empty and gains one entry per state on first query. ConcurrentHashMap
     * allows lookups from several threads. If two threads miss at once, both build an equal shape
     * and the last put wins.
     */
    public final Map<BlockState, VoxelShape> SHAPES = new ConcurrentHashMap<>();

    public YogModernKitchenSinkBlock(BlockBehaviour.Properties properties, boolean bigSink)
    {
	super(properties);
	this.bigSink = bigSink;
    }
    
	private VoxelShape getShape(BlockState state)
	{
		if(SHAPES.containsKey(state))
    	{
    		return SHAPES.get(state);
    	}
    	
    	List<VoxelShape> shapes = new ArrayList<VoxelShape>();
        Direction direction = state.m_61143_(DIRECTION);

        if (bigSink)
            {
            	// Both variants use a lower box 15 deep and an upper box 16 deep. Each box is
            	// rotated from SOUTH and then picked for this facing by direction.m_122416_().
            	shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 9.0D, 15.0D), Direction.SOUTH))[direction.m_122416_()]);
            	shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0.0D, 9.0D, 0.0D, 16.0D, 16.0D, 16.0D), Direction.SOUTH))[direction.m_122416_()]);

            }
        else
        	{
            	shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 13.0D, 15.0D), Direction.SOUTH))[direction.m_122416_()]);
            	shapes.add(VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0.0D, 13.0D, 0.0D, 16.0D, 16.0D, 16.0D), Direction.SOUTH))[direction.m_122416_()]);
        	}
    	
    	// The combined shape is stored, so later calls for this state return early from the cache.
    	VoxelShape shape = VoxelShapeHelper.combineAll(shapes);
    	SHAPES.put(state, shape);
    	return shape;
	}

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context)
    {
	// Both shape overrides share the lazy getShape cache.
	return getShape(state);
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter reader, BlockPos pos)
    {
	return getShape(state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player playerEntity, InteractionHand hand,
	    BlockHitResult result)
    {
        if (!level.m_5776_())
        {
            BlockEntity blockEntity = level.m_7702_(pos);
            ItemStack heldItem = playerEntity.m_21120_(hand);

            if (blockEntity instanceof YogModernKitchenSinkBlockEntity)
            {
                if (heldItem.m_41720_() == Items.f_42590_)
                {
                    // The tank is read through the block entity's fluid handler, with a null side.
                    IFluidHandler fluidHandler = FluidUtil.getFluidHandler(level, pos, null).orElse(null);

                    // Any non-zero amount lets the exchange go ahead, even though the drain below
                    // requests 1000 units.
                    if (fluidHandler.getFluidInTank(0).getAmount() > 0 && !level.m_5776_())
                    {
                        // When m_150110_().f_35937_ is set, the held stack is left unchanged, but
                        // the sound still plays and the tank is still drained.
                        if (!playerEntity.m_150110_().f_35937_)
                        {
                            ItemStack waterBottle = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
                            // One item is removed before the waterBottle is given. A stack of
                            // exactly one becomes empty, and the waterBottle is placed straight
                            // into the hand. For a larger stack, the bottle goes to the inventory
                            // through m_36054_ and is dropped with m_36176_ if that call returns
                            // false.
                            heldItem.m_41774_(1);

                            if (heldItem.m_41619_())
                            {
                                playerEntity.m_21008_(hand, waterBottle);
                            }
                            else if (!playerEntity.m_150109_().m_36054_(waterBottle))
                            {
                                playerEntity.m_36176_(waterBottle, false);
                            }
                            else if (playerEntity instanceof ServerPlayer)
                            {
                                playerEntity.f_36095_.m_150429_();
                            }
                        }

                        level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        fluidHandler.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                        // m_6596_ follows every change to the tank so the block entity's change is
                        // recorded.
                        blockEntity.m_6596_();
                    }

                    return InteractionResult.m_19078_(level.m_5776_());
                }
                else if (!heldItem.m_41619_() && heldItem.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent())
                {
                    // This is called before the interaction, so the block entity is marked whether
                    // or not any fluid moves.
                    blockEntity.m_6596_();
                    // FluidUtil is given the hit face, result.m_82434_(). SUCCESS is returned only
                    // if it reports a transfer, otherwise PASS.
                    return FluidUtil.interactWithFluidHandler(playerEntity, hand, level, pos, result.m_82434_()) ?
			    InteractionResult.SUCCESS : InteractionResult.PASS;
                }
                else
                {
                    // The sink draws water from a source two blocks below it
                    BlockPos sourceBlockPos = pos.m_7495_().m_7495_();

                    if (isWaterSource(level, sourceBlockPos))
                    {
                        IFluidHandler fluidHandler = FluidUtil.getFluidHandler(level, pos, null).orElse(null);
                        
                        // A tank at any level below capacity is filled. A full tank skips the
                        // sound, the particles and the source check.
                        if (fluidHandler.getFluidInTank(0).getAmount() != fluidHandler.getTankCapacity(0))
                        {
                            fluidHandler.fill(new FluidStack(Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
                            blockEntity.m_6596_();
                            // The sound plays at the centre of the block's top face.
                            level.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D,
				    SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);

                            Direction dir = state.m_61143_(DIRECTION);
                            // The particles are nudged 0.1 toward the facing. A dir.m_122436_() of
                            // (1, 0, 0) gives posX = x + 0.6 and posZ = z + 0.5.
                            double posX = pos.m_123341_() + 0.5D + dir.m_122436_().m_123341_() * 0.1D;
                            double posY = pos.m_123342_() + 1.15D;
                            double posZ = pos.m_123343_() + 0.5D + dir.m_122436_().m_123343_() * 0.1D;
                            ((ServerLevel) level).m_8767_(ParticleTypes.f_123804_, posX, posY, posZ, 10, 0.01D, 0.01D, 0.01D, 0);

                            // The source is only used up when fewer than two neighbouring sources could refill it
                            int adjacentWaterSources = 0;
                            // With exactly two neighbouring sources, adjacentWaterSources is 2 and
                            // the source is kept; one or none removes it.
                            adjacentWaterSources += isWaterSource(level, sourceBlockPos.m_122012_()) ? 1 : 0;
                            // The four horizontal neighbours of the source are each counted once.
                            adjacentWaterSources += isWaterSource(level, sourceBlockPos.m_122029_()) ? 1 : 0;
                            adjacentWaterSources += isWaterSource(level, sourceBlockPos.m_122019_()) ? 1 : 0;
                            adjacentWaterSources += isWaterSource(level, sourceBlockPos.m_122024_()) ? 1 : 0;

                            if (adjacentWaterSources < 2)
                            {
                                // The source is replaced with the default state of
                                // Blocks.f_50016_.
                                level.m_46597_(sourceBlockPos, Blocks.f_50016_.m_49966_());
                                blockEntity.m_6596_();
                            }
                        }
                    }
                }
            }
        }

        // This is also the result when nothing changed, when the block entity is of another type,
        // and when level.m_5776_() is true.
        return InteractionResult.SUCCESS;
    }
    
    /**
     * This check is used for the block two below the sink and for each of that block's four
     * horizontal neighbours.
     */
    private boolean isWaterSource(Level world, BlockPos pos)
    {
	// Only a water block of the fluid type Fluids.f_76193_ counts as a source, so a waterlogged
	// block is never replaced with air. This is the same fluid the tank is filled with above.
	return world.m_8055_(pos).m_60713_(Blocks.f_49990_) && world.m_6425_(pos).m_76152_() == Fluids.f_76193_;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
	// Each placed sink gets its own block entity, which supplies the tank that
	// FluidUtil.getFluidHandler reads at pos.
	return new YogModernKitchenSinkBlockEntity(pos, state);
    }
}
