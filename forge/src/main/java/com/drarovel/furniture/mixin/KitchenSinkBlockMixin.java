/*
 * Replaces KitchenSinkBlock's m_6227_ through @Overwrite and supplies a KitchenSinkBlockEntity for
 * the block. Work is done only when level.m_5776_() is false, and only when the block entity at
 * pos is a KitchenSinkBlockEntity. A held Items.f_42590_ drains the tank and gives the player a
 * potion stack. A held item with the fluid-handler item capability is passed to
 * FluidUtil.interactWithFluidHandler. Anything else pulls 1000 of Fluids.f_76193_ into the tank
 * from the block two below pos, and isWaterSource gates both that fill and the neighbour count
 * that decides whether the source is removed.
 */
package com.drarovel.furniture.mixin;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.block.KitchenSinkBlock;
import com.mrcrayfish.furniture.tileentity.KitchenSinkBlockEntity;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * The class extends the target's superclass so that DIRECTION and the super constructor resolve
 * against FurnitureHorizontalBlock.
 */
@Mixin(KitchenSinkBlock.class)
public class KitchenSinkBlockMixin extends FurnitureHorizontalBlock implements EntityBlock{
    public KitchenSinkBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Overwrite
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player playerEntity, InteractionHand hand, BlockHitResult result) {
        // When level.m_5776_() is true, nothing changes and the method returns SUCCESS at the last
        // line.
        if(!level.m_5776_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            ItemStack heldItem = playerEntity.m_21120_(hand);

            // A block entity of any other type at pos skips every branch and reaches the SUCCESS
            // return below.
            if(blockEntity instanceof KitchenSinkBlockEntity) {
                if(heldItem.m_41720_() == Items.f_42590_) {
                    IFluidHandler handler = FluidUtil.getFluidHandler(level, pos, null).orElse(null);
                    // Any positive amount in tank 0 passes. For example, 250 passes, and the drain
                    // then requests 1000 and leaves the amount actually removed to the handler.
                    if(handler.getFluidInTank(0).getAmount() > 0 && !level.m_5776_()) {
                        // When f_35937_ is set, no item changes hands, yet the sound, drain and
                        // m_6596_ below still run.
                        if(!playerEntity.m_150110_().f_35937_) {
                            ItemStack waterPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
                            // One held item is spent first. If that empties the stack, the potion
                            // replaces it in the hand. Otherwise m_36054_ tries the inventory,
                            // m_36176_ takes the potion when that returns false, and a
                            // ServerPlayer whose add succeeded gets f_36095_.m_150429_().
                            heldItem.m_41774_(1);
                            if(heldItem.m_41619_()) {
                                playerEntity.m_21008_(hand, waterPotion);
                            } else if(!playerEntity.m_150109_().m_36054_(waterPotion)) {
                                playerEntity.m_36176_(waterPotion, false);
                            } else if(playerEntity instanceof ServerPlayer) {
                                playerEntity.f_36095_.m_150429_();
                            }
                        }
                        level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        handler.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                        blockEntity.m_6596_();
                    }
                    return InteractionResult.m_19078_(level.m_5776_());
                } else if (!heldItem.m_41619_() && heldItem.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent()) {
                    // The block entity is marked changed before the interaction, whether or not
                    // any fluid moves; the hit face from result is the side handed to FluidUtil.
                    blockEntity.m_6596_();
                    return FluidUtil.interactWithFluidHandler(playerEntity, hand, level, pos, result.m_82434_()) ? InteractionResult.SUCCESS : InteractionResult.PASS;
                } else {
                    // The source checked is two m_7495_ steps from the sink, not the block
                    // directly under it.
                    BlockPos waterPos = pos.m_7495_().m_7495_();
                    if (this.isWaterSource(level, waterPos)) {
                        IFluidHandler handler = FluidUtil.getFluidHandler(level, pos, null).orElse(null);
                        // The fill is skipped only when the amount equals the capacity. A tank
                        // just short of full still receives the offer of 1000, and the handler
                        // decides how much fits.
                        if (handler.getFluidInTank(0).getAmount() != handler.getTankCapacity(0)) {
                            handler.fill(new FluidStack(Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
                            blockEntity.m_6596_();
                            level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
                            Direction direction = state.m_61143_(DIRECTION);
                            // Particles sit 0.1 out along the facing's m_122436_ normal. For
                            // example, with pos (10, 64, 20) and a normal of x=1, z=0, they appear
                            // at 10.6, 65.15, 20.5.
                            double posX = pos.m_123341_() + 0.5 + direction.m_122436_().m_123341_() * 0.1;
                            double posY = pos.m_123342_() + 1.15;
                            double posZ = pos.m_123343_() + 0.5 + direction.m_122436_().m_123343_() * 0.1;
                            ((ServerLevel) level).m_8767_(ParticleTypes.f_123804_, posX, posY, posZ, 10, 0.01, 0.01,0.01,  0.0);
                            // The source is consumed unless at least two neighbouring sources keep it renewable
                            int adjacentSources = 0;
                            adjacentSources += this.isWaterSource(level, waterPos.m_122012_()) ? 1 : 0;
                            adjacentSources += this.isWaterSource(level, waterPos.m_122029_()) ? 1 : 0;
                            adjacentSources += this.isWaterSource(level, waterPos.m_122019_()) ? 1 : 0;
                            adjacentSources += this.isWaterSource(level, waterPos.m_122024_()) ? 1 : 0;
                            // Two neighbouring sources keep the block. With one, the count is 1,
                            // and waterPos becomes the default state of Blocks.f_50016_.
                            if (adjacentSources < 2) {
                                level.m_46597_(waterPos, Blocks.f_50016_.m_49966_());
                                blockEntity.m_6596_();
                            }
                        }
                    }
                }
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * True only for a water block whose fluid type is exactly Fluids.f_76193_, so any other fluid
     * type fails, and so does a waterlogged block, which the sink would otherwise replace with air.
     */
    private boolean isWaterSource(Level level, BlockPos pos) {
        // The fluid state and the block state are both read at the same pos, and both must match.
        FluidState state = level.m_6425_(pos);
        return level.m_8055_(pos).m_60713_(Blocks.f_49990_) && state.m_76152_() == Fluids.f_76193_;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // A fresh entity is made for each position; this is the type the instanceof check in
        // m_6227_ requires.
        return new KitchenSinkBlockEntity(blockPos, blockState);
    }
}
