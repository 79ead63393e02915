/*
 * Implements a sink whose block entity holds a fluid tank that the player fills and empties by
 * hand. The outline is built lazily for each state from two stacked boxes, with the split height
 * chosen by bigSink, and is cached in SHAPES. When m_5776_ is false, interaction checks the held
 * item in a fixed order. One specific item drains 1000 units and gives a water potion, any item
 * that exposes a fluid handler goes through FluidUtil, and otherwise water is drawn from a source
 * two blocks down. Each path that changes the tank calls m_6596_ on the block entity.
 */
package com.drarovel.furniture.block;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.util.VoxelShapeHelper;
import com.drarovel.furniture.blockentity.ModernKitchenSinkBlockEntity;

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

public class ModernKitchenSinkBlock extends FurnitureHorizontalBlock implements EntityBlock
{
    /**
     * Sets the height where the two boxes split: 9 for the big sink and 13 otherwise.
     */
    private final boolean bigSink;
    /**
     * Keyed by block state and filled the first time getShape is asked for a state. Only the
     * facing and bigSink decide the value, so states that share a facing store equal shapes.
     */
    public final Map<BlockState, VoxelShape> SHAPES = new ConcurrentHashMap<>();

    public ModernKitchenSinkBlock(BlockBehaviour.Properties properties, boolean bigSink)
    {
        super(properties);
        this.bigSink = bigSink;
    }

    /**
     * Returns the cached shape if there is one. Otherwise it builds the rotated boxes for this
     * facing, combines them, stores the result and returns it.
     */
    private VoxelShape getShape(BlockState state)
    {
        if(this.SHAPES.containsKey(state))
            return this.SHAPES.get(state);

        List<VoxelShape> shapes = new ArrayList<>();
        Direction facing = state.m_61143_(DIRECTION);

        if (this.bigSink)
        {
            // The boxes stack without a gap: the body covers y 0 to 9 and is 15 deep, and the top
            // covers y 9 to 16 over the full depth.
            VoxelShape[] SINK_BLOCK = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 0, 0, 16, 9, 15), Direction.SOUTH));
            shapes.add(SINK_BLOCK[facing.m_122416_()]);
            VoxelShape[] SINK_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 9, 0, 16, 16, 16), Direction.SOUTH));
            shapes.add(SINK_TOP[facing.m_122416_()]);
        }
        else
        {
            // The split is the same as for the big sink but at 13, so the body covers y 0 to 13
            // and the top covers y 13 to 16.
            VoxelShape[] SINK_BLOCK = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 0, 0, 16, 13, 15), Direction.SOUTH));
            shapes.add(SINK_BLOCK[facing.m_122416_()]);
            VoxelShape[] SINK_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 13, 0, 16, 16, 16), Direction.SOUTH));
            shapes.add(SINK_TOP[facing.m_122416_()]);
        }

        VoxelShape shape = VoxelShapeHelper.combineAll(shapes);
        this.SHAPES.put(state, shape);
        return shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        return this.getShape(state);
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter worldIn, BlockPos pos)
    {
        return this.getShape(state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player playerEntity, InteractionHand hand, BlockHitResult rayTraceResult)
    {
        // Everything below runs only when m_5776_ is false, so the repeated check further down
        // always passes whenever it is reached.
        if (!world.m_5776_())
        {
            BlockEntity tileEntity = world.m_7702_(pos);
            ItemStack heldItem = playerEntity.m_21120_(hand);

            if (tileEntity instanceof ModernKitchenSinkBlockEntity)
            {
                // This one item is checked before the general fluid-container branch, so it never
                // reaches FluidUtil.
                if (heldItem.m_41720_() == Items.f_42590_)
                {
                    IFluidHandler handler = FluidUtil.getFluidHandler(world, pos, null).orElse(null);
                    // Needs the block entity to expose a handler with a tank at index 0. An empty
                    // tank skips the whole exchange but still returns a result.
                    if (handler.getFluidInTank(0).getAmount() > 0)
                    {
                        if (!world.m_5776_())
                        {
                            // When this ability flag is set, the held stack is left unchanged, but
                            // the sound still plays and the tank is still drained.
                            if (!playerEntity.m_150110_().f_35937_)
                            {
                                ItemStack waterPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
                                // One item is used up first. If the stack is then empty, the
                                // potion takes its hand slot. Otherwise it goes into the
                                // inventory, is dropped if that fails, or triggers a menu resync
                                // for a server player if it succeeds.
                                heldItem.m_41774_(1);

                                if (heldItem.m_41619_())
                                    playerEntity.m_21008_(hand, waterPotion);
                                else if (!playerEntity.m_150109_().m_36054_(waterPotion))
                                    playerEntity.m_36176_(waterPotion, false);
                                else if (playerEntity instanceof ServerPlayer)
                                    playerEntity.f_36095_.m_150429_();
                            }
                            world.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                            // Asks for 1000 units even if less is stored; the handler decides how
                            // much it actually removes.
                            handler.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                            tileEntity.m_6596_();
                        }
                    }
                    return InteractionResult.m_19078_(world.m_5776_());
                }
                else if (!heldItem.m_41619_() && heldItem.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent())
                {
                    tileEntity.m_6596_();
                    return FluidUtil.interactWithFluidHandler(playerEntity, hand, world, pos, rayTraceResult.m_82434_()) ? InteractionResult.SUCCESS : InteractionResult.PASS;
                }

                // Draw water from a source block two blocks below the sink
                BlockPos sourcePos = pos.m_7495_().m_7495_();
                if (isWaterSource(world, sourcePos))
                {
                    IFluidHandler handler = FluidUtil.getFluidHandler(world, pos, null).orElse(null);
                    // A tank that is exactly full skips filling. Otherwise 1000 units are offered,
                    // and the handler may accept less when less room is left.
                    if (handler.getFluidInTank(0).getAmount() != handler.getTankCapacity(0))
                    {
                        handler.fill(new FluidStack(Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
                        tileEntity.m_6596_();
                        world.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);

                        Direction direction = state.m_61143_(DIRECTION);
                        // The particle is moved 0.1 along the x and z of direction.m_122436_().
                        // For example, an x component of 1 places it at 0.6 across the block
                        // instead of 0.5.
                        double xPos = pos.m_123341_() + 0.5D + (direction.m_122436_().m_123341_() * 0.1D);
                        double yPos = pos.m_123342_() + 1.15D;
                        double zPos = pos.m_123343_() + 0.5D + (direction.m_122436_().m_123343_() * 0.1D);
                        ((ServerLevel) world).m_8767_(ParticleTypes.f_123804_, xPos, yPos, zPos, 10, 0.01D, 0.01D, 0.01D, 0.0D);

                        // Counts water sources at the four positions around the drawn source. With
                        // two or more the source stays, so a source with sources on two sides is
                        // never used up, while one with a single neighbour is replaced by air.
                        int adjacentWaterSources = 0;
                        adjacentWaterSources += isWaterSource(world, sourcePos.m_122012_()) ? 1 : 0;
                        adjacentWaterSources += isWaterSource(world, sourcePos.m_122029_()) ? 1 : 0;
                        adjacentWaterSources += isWaterSource(world, sourcePos.m_122019_()) ? 1 : 0;
                        adjacentWaterSources += isWaterSource(world, sourcePos.m_122024_()) ? 1 : 0;
                        if (adjacentWaterSources < 2)
                        {
                            world.m_46597_(sourcePos, Blocks.f_50016_.m_49966_());
                            tileEntity.m_6596_();
                        }
                    }
                }
            }
        }
        // Also reached when m_5776_ is true and on paths that changed nothing, so every call that
        // gets here reports SUCCESS.
        return InteractionResult.SUCCESS;
    }

    private boolean isWaterSource(Level world, BlockPos pos)
    {
        // Only a water block holding the still fluid type counts. A waterlogged block is not a
        // source, since drawing from it would replace the whole block with air.
        return world.m_8055_(pos).m_60713_(Blocks.f_49990_) && world.m_6425_(pos).m_76152_() == Fluids.f_76193_;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state)
    {
        // Supplies the ModernKitchenSinkBlockEntity that the interaction requires before it
        // touches any tank.
        return new ModernKitchenSinkBlockEntity(pos, state);
    }
}
