/*
 * Defines a desk variant that adds an OPEN flag to the inherited DIRECTION and TYPE states and
 * places a DeskCabinetBlockEntity at each position. Collision shapes are precomputed for every
 * state from five boxes that are rotated to the block's facing. Interaction on one face passes the
 * block entity to the player, and the callback at m_214162_ asks the block entity to update its
 * opener count. OPEN must be added to the state definition before the constructor can give it a
 * default value.
 */
package com.drarovel.furniture.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.tileentity.BasicLootBlockEntity;
import com.mrcrayfish.furniture.tileentity.DeskCabinetBlockEntity;
import com.mrcrayfish.furniture.util.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ModernDeskCabinetBlock extends ModernDeskBlock implements EntityBlock {

    /**
     * Added to the state definition in m_7926_ and set to false in the constructor; no code in
     * this class changes it after that.
     */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    public ModernDeskCabinetBlock(BlockBehaviour.Properties properties, MaterialType materialType) {
        super(properties, materialType);
        // The default state faces NORTH, has type SINGLE and is closed. Setting OPEN here only
        // works because m_7926_ registers it, since a state rejects a property it does not
        // contain.
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(DIRECTION, Direction.NORTH)
                .m_61124_(TYPE, Type.SINGLE)
                .m_61124_(OPEN, false));
    }

    @Override
    protected ImmutableMap<BlockState, VoxelShape> generateShapes(ImmutableList<BlockState> states) {
        // Box coordinates are in sixteenths of a block. Each box is drawn for SOUTH, then expanded
        // into one shape per direction and looked up by direction.m_122416_(). This top slab spans
        // y 14 to 16 over the whole footprint.
        VoxelShape[] DESK_TOP = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 14, 0, 16, 16, 16), Direction.SOUTH));
        VoxelShape[] DESK_BACK = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 2, 1, 16, 14, 3), Direction.SOUTH));
        // The side panels are 2 wide, at x 0 to 2 and x 14 to 16, which leaves x 2 to 14 for the
        // drawer box, so the pieces meet without overlapping.
        VoxelShape[] DESK_LEFT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(0, 0, 0, 2, 14, 15), Direction.SOUTH));
        VoxelShape[] DESK_RIGHT = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(14, 0, 0, 16, 14, 15), Direction.SOUTH));
        VoxelShape[] DESK_DRAWS = VoxelShapeHelper.getRotatedShapes(VoxelShapeHelper.rotate(Block.m_49796_(2, 2, 3, 14, 14, 15), Direction.SOUTH));

        ImmutableMap.Builder<BlockState, VoxelShape> builder = new ImmutableMap.Builder<>();
        for (BlockState state : states) {
            Direction direction = state.m_61143_(DIRECTION);
            Type type = state.m_61143_(TYPE);
            List<VoxelShape> shapes = new ArrayList<>();
            shapes.add(DESK_TOP[direction.m_122416_()]);
            shapes.add(DESK_BACK[direction.m_122416_()]);
            shapes.add(DESK_DRAWS[direction.m_122416_()]);
            // SINGLE keeps both side panels, while LEFT and RIGHT keep one each. Any other type
            // value gets only the top, back and drawers.
            switch(type) {
                case SINGLE:
                    shapes.add(DESK_LEFT[direction.m_122416_()]);
                    shapes.add(DESK_RIGHT[direction.m_122416_()]);
                    break;
                case LEFT:
                    shapes.add(DESK_LEFT[direction.m_122416_()]);
                    break;
                case RIGHT:
                    shapes.add(DESK_RIGHT[direction.m_122416_()]);
                    break;
            }
            builder.put(state, VoxelShapeHelper.combineAll(shapes));
        }
        return builder.build();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player playerIn, InteractionHand handIn, BlockHitResult hit) {
        // Only a hit on the face given by m_122424_ of the stored direction counts. Every other
        // face returns PASS.
        if(state.m_61143_(DIRECTION).m_122424_() == hit.m_82434_()) {
            // The block entity is passed to m_5893_ only when m_5776_ is false and the entity has
            // the expected type. SUCCESS is still returned in every case on this face.
            if(!worldIn.m_5776_() && worldIn.m_7702_(pos) instanceof DeskCabinetBlockEntity blockEntity) {
                playerIn.m_5893_(blockEntity);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_214162_(BlockState state, Level worldIn, BlockPos pos, RandomSource random) {
        // The pattern match skips a missing block entity or one of another type, so nothing
        // happens at such a position.
        if(worldIn.m_7702_(pos) instanceof BasicLootBlockEntity blockEntity) {
            blockEntity.updateOpenerCount();
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps the inherited DIRECTION and TYPE properties, and OPEN is
        // appended after them.
        super.m_7926_(builder);
        builder.m_61104_(OPEN);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placement gets a DeskCabinetBlockEntity, which is the type that m_6227_ tests for
        // before passing it on.
        return new DeskCabinetBlockEntity(pos, state);
    }
}
