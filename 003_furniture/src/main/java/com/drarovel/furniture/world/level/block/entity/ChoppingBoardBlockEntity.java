package com.drarovel.furniture.blockentity;

import com.mrcrayfish.furniture.block.FurnitureHorizontalBlock;
import com.mrcrayfish.furniture.util.BlockEntityUtil;
import com.mrcrayfish.furniture.util.ItemStackHelper;
import com.drarovel.furniture.core.ModBlockEntities;
import com.drarovel.furniture.core.ModRecipeTypes;
import com.drarovel.furniture.core.ModSounds;
import com.drarovel.furniture.item.crafting.ChoppingRecipe;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ChoppingBoardBlockEntity extends BlockEntity implements WorldlyContainer {

	public static final int[] ALL_SLOTS = new int[] { 0 };
	public static final int[] CHOPPING_SLOT = new int[] { 0 };
	/**
	 * Single slot; m_6893_ returns 1, so the board holds at most one item.
	 */
	private final NonNullList<ItemStack> choppingBoard = NonNullList.m_122780_(1, ItemStack.f_41583_);

	protected ChoppingBoardBlockEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state)
	{
		super(tileEntityTypeIn, pos, state);
	}

	public ChoppingBoardBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.CHOPPING_BOARD.get(), pos, state);
	}
	

	/**
	 * EAST, SOUTH, WEST and NORTH map to 0 to 3. Any other value falls back to 0, the same as
	 * EAST.
	 */
	public int getDirection(BlockState state) 
	{
		if(state.m_61143_(FurnitureHorizontalBlock.DIRECTION)== Direction.EAST)
			return 0;
		else if(state.m_61143_(FurnitureHorizontalBlock.DIRECTION)== Direction.SOUTH)
			return 1;
		else if(state.m_61143_(FurnitureHorizontalBlock.DIRECTION)== Direction.WEST)
			return 2;
		else if(state.m_61143_(FurnitureHorizontalBlock.DIRECTION)== Direction.NORTH)
			return 3;
		return 0;
	}

	public NonNullList<ItemStack> getChoppingBoard()
	{
		return choppingBoard;
	}

	public boolean addItem(ItemStack stack)
	{
		// Only an empty slot is filled; false tells the caller nothing was placed.
		if (choppingBoard.get(0).m_41619_()) 
		{
			// Stores a copy with a count of 1, so the caller's stack is not changed here.
			ItemStack copy = stack.m_41777_();
			copy.m_41764_(1);
			choppingBoard.set(0, copy);
			// The update carries only the board items, not the full saved tag, and is sent before
			// the entity is marked changed.
			CompoundTag compoundTag = new CompoundTag();
			this.writeItems(compoundTag);
			BlockEntityUtil.sendUpdatePacket(this, compoundTag);
			m_6596_();
			return true;
		} else
		{
			return false;
		}
	}

	public boolean chopItem() 
	{
		if (!choppingBoard.get(0).m_41619_())
		{
			// The match uses the item on the board, not any held stack.
			Optional<ChoppingRecipe> optional = f_58857_.m_7465_().m_44015_(ModRecipeTypes.CHOPPING.get(), new SimpleContainer(choppingBoard.get(0)), f_58857_);			
			if (optional.isPresent())
			{
				// The drop and the sound run only when this check is false. The slot is still
				// cleared and synced either way.
				if (!f_58857_.m_5776_())
				{
					// Drop point is the block centre, 0.2 above its base: a block at (10, 64, -3)
					// gives (10.5, 64.2, -2.5).
					double x = (double)f_58858_.m_123341_() + 0.5D;
					double y = (double)f_58858_.m_123342_() + 0.2D;
					double z = (double)f_58858_.m_123343_() + 0.5D;
					// The recipe result is copied so the spawned entity does not share the
					// recipe's stack.
					ItemEntity entity = new ItemEntity(f_58857_, x, y, z, optional.get().m_8043_(f_58857_.m_9598_()).m_41777_());
					f_58857_.m_7967_(entity);	
					f_58857_.m_6263_(null, (double)f_58858_.m_123341_() + 0.5D, (double)f_58858_.m_123342_() + 0.2D, (double)f_58858_.m_123343_() + 0.5D, ModSounds.BLOCK_CHOPPING_BOARD_KNIFE_CHOP.get(), SoundSource.BLOCKS, 1.0F, 0.5F);							
				}
				choppingBoard.set(0, ItemStack.f_41583_);
				CompoundTag compoundTag = new CompoundTag();
				this.writeItems(compoundTag);
				BlockEntityUtil.sendUpdatePacket(this, compoundTag);
				m_6596_();
				return true;
			}
		}
		// Also returns false for an empty board or an item with no recipe; the board is left
		// unchanged.
		return false;
	}

	public void removeItem() 
	{
		// Does nothing on an empty board; otherwise drops a copy, then empties the slot.
		if (!choppingBoard.get(0).m_41619_())
		{
			double x = (double)f_58858_.m_123341_() + 0.5D;
			double y = (double)f_58858_.m_123342_() + 0.2D;
			double z = (double)f_58858_.m_123343_() + 0.5D;
			ItemEntity entity = new ItemEntity(f_58857_, x, y, z, choppingBoard.get(0).m_41777_());
			f_58857_.m_7967_(entity);
			choppingBoard.set(0, ItemStack.f_41583_);
			CompoundTag compoundTag = new CompoundTag();
			this.writeItems(compoundTag);
			BlockEntityUtil.sendUpdatePacket(this, compoundTag);
			m_6596_();
		}
	}

	public Optional<ChoppingRecipe> findMatchingRecipe(ItemStack input) 
	{
		// No recipe while the board holds no free slot
		if (choppingBoard.stream().noneMatch(ItemStack::m_41619_)) {
	         return Optional.empty();
	      } else {
	         return f_58857_.m_7465_().m_44015_(ModRecipeTypes.CHOPPING.get(), new SimpleContainer(input), f_58857_);
	      }
	}

	@Override
	public int m_6643_() {
		return choppingBoard.size();
	}

	@Override
	public boolean m_7983_() {
		for(ItemStack stack : choppingBoard) {
			if(!stack.m_41619_())
				return false;
		}
		return true;
	}

	@Override
	public ItemStack m_8020_(int index) {
		return choppingBoard.get(index);
	}

	/**
	 * Syncs and marks changed on every call, whatever count was taken.
	 */
	@Override
	public ItemStack m_7407_(int index, int count) {
		ItemStack result = ContainerHelper.m_18969_(choppingBoard, index, count);		
		if (choppingBoard.get(index).m_41619_()) 
		{
			double x = (double)f_58858_.m_123341_() + 0.5D;
			double y = (double)f_58858_.m_123342_() + 0.2D;
			double z = (double)f_58858_.m_123343_() + 0.5D;
		}	
		CompoundTag compoundTag = new CompoundTag();
		this.writeItems(compoundTag);
		BlockEntityUtil.sendUpdatePacket(this, compoundTag);
		m_6596_();
		return result;
	}

	@Override
	public ItemStack m_8016_(int index) {
		return ContainerHelper.m_18966_(choppingBoard, index);

	}

	@Override
	public void m_6836_(int index, ItemStack stack) 
	{

		NonNullList<ItemStack> inventory = this.choppingBoard;

		Optional<ChoppingRecipe> optional = f_58857_.m_7465_().m_44015_(ModRecipeTypes.CHOPPING.get(), new SimpleContainer(stack), f_58857_);
		if(optional.isPresent())
		{
			ChoppingRecipe recipe = optional.get();			

			CompoundTag compoundTag = new CompoundTag();
			this.writeItems(compoundTag);
			BlockEntityUtil.sendUpdatePacket(this, compoundTag);
			m_6596_();
		}

		// The stack is stored as is, so trimming it after set still caps the slot at m_6893_.
		inventory.set(index, stack);
		if (stack.m_41613_() > this.m_6893_())
		{
			stack.m_41764_(this.m_6893_());
		}
		
		CompoundTag compoundTag = new CompoundTag();
		this.writeItems(compoundTag);
		BlockEntityUtil.sendUpdatePacket(this, compoundTag);
		m_6596_();
	}

	@Override
	public int m_6893_() {
		return 1;
	}

	@Override
	public void m_6211_() {
		choppingBoard.clear();
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// 9 is the NBT list tag type. Without a list under this key the current item stays.
		if (compound.m_128425_("ChoppingBoard", 9)) {  
			// Cleared first so slots absent from the saved list end up empty.
			this.choppingBoard.clear();
			ItemStackHelper.loadAllItems("ChoppingBoard", compound, choppingBoard);
		}
	}

	@Override
	protected void m_183515_(CompoundTag compound) 
	{
		super.m_183515_(compound);
		this.writeItems(compound);
	}

	private CompoundTag writeItems(CompoundTag compound) 
	{
		ItemStackHelper.saveAllItems("ChoppingBoard", compound, choppingBoard, true);		
		
		return compound;
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	@Nullable
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
	}

	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		CompoundTag compound = pkt.m_131708_();
		// Packet data goes through the same load path, so it must hold a "ChoppingBoard" list to
		// change anything.
		this.m_142466_(compound);
	}		

	@Override
	public boolean m_6542_(Player player) {
		// False once another block entity sits at this position; otherwise compares with the block
		// centre against 64.0.
		return this.f_58857_.m_7702_(this.f_58858_) != this ? false : player.m_20275_((double)this.f_58858_.m_123341_() + 0.5D, (double)this.f_58858_.m_123342_() + 0.5D, (double)this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
	}

	@Override
	public int[] m_7071_(Direction side) {		
		// Both arrays hold only slot 0, so every side sees the same slot.
		return side == Direction.DOWN ? CHOPPING_SLOT : ALL_SLOTS;
	}

	@Override
	public boolean m_7155_(int index, ItemStack itemStackIn, @Nullable Direction direction) {
		// Refuses every slot, stack and side.
		return false;
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return false;
	}

	@Nullable
	@Override
	public Packet m_58483_() {
		return this.getUpdatePacket();
	}
}
