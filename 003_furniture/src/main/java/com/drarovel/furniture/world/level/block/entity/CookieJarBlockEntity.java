package com.drarovel.furniture.blockentity;

import com.mrcrayfish.furniture.util.BlockEntityUtil;
import com.mrcrayfish.furniture.util.ItemStackHelper;
import com.drarovel.furniture.core.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Nine single-item slots, saved and synced under the "CookieJar" key.
 */
public class CookieJarBlockEntity extends BlockEntity implements WorldlyContainer {

	/**
	 * Both arrays list all nine slots, so every side, down included, exposes the whole jar.
	 */
	public static final int[] ALL_SLOTS = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8 };
	public static final int[] JAR_SLOTS = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8 };
	private final NonNullList<ItemStack> cookieJar = NonNullList.m_122780_(9, ItemStack.f_41583_);

	protected CookieJarBlockEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state)
	{
		super(tileEntityTypeIn, pos, state);
	}

	public CookieJarBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.COOKIE_JAR.get(), pos, state);
	}

	public NonNullList<ItemStack> getCookieJar()
	{
		return cookieJar;
	}

	/**
	 * cookieSlot must be 0 to 8, or the list lookup throws. Only an empty slot takes a one-count
	 * copy of the stack.
	 */
	public boolean addItem(ItemStack stack, int cookieSlot)
	{
		if (cookieJar.get(cookieSlot).m_41619_()) 
		{
			ItemStack copy = stack.m_41777_();
			copy.m_41764_(1);
			cookieJar.set(cookieSlot, copy);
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

	/**
	 * An empty slot does nothing; otherwise a copy drops at the block centre, 0.2 above the base,
	 * and the slot empties.
	 */
	public void removeItem(int cookieSlot)  
	{
		if (!cookieJar.get(cookieSlot).m_41619_()) 
		{
			double x = (double)f_58858_.m_123341_() + 0.5D;
			double y = (double)f_58858_.m_123342_() + 0.2D;
			double z = (double)f_58858_.m_123343_() + 0.5D;
			ItemEntity entity = new ItemEntity(f_58857_, x, y, z, cookieJar.get(cookieSlot).m_41777_());
			f_58857_.m_7967_(entity);
			cookieJar.set(cookieSlot, ItemStack.f_41583_);
			CompoundTag compoundTag = new CompoundTag();
			this.writeItems(compoundTag);
			BlockEntityUtil.sendUpdatePacket(this, compoundTag);
			m_6596_();
		}
	}

	@Override
	public int m_6643_() {
		return cookieJar.size();
	}

	@Override
	public boolean m_7983_() {
		for(ItemStack stack : cookieJar) {
			if(!stack.m_41619_())
				return false;
		}
		return true;
	}

	@Override
	public ItemStack m_8020_(int index) {
		return cookieJar.get(index);
	}

	/**
	 * Syncs and marks changed on every call, even when nothing was taken.
	 */
	@Override
	public ItemStack m_7407_(int index, int count) {
		ItemStack result = ContainerHelper.m_18969_(cookieJar, index, count);		
		if (cookieJar.get(index).m_41619_()) 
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
		return ContainerHelper.m_18966_(cookieJar, index);
	}

	@Override
	public void m_6836_(int index, ItemStack stack) 
	{
		NonNullList<ItemStack> inventory = this.cookieJar;
		// The stack is stored as is, so trimming it afterwards still caps the slot at m_6893_.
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
		cookieJar.clear();
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// 9 is the NBT list tag type; clearing first leaves slots missing from the list empty.
		if (compound.m_128425_("CookieJar", 9)) {  
			this.cookieJar.clear();
			ItemStackHelper.loadAllItems("CookieJar", compound, cookieJar);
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
		ItemStackHelper.saveAllItems("CookieJar", compound, cookieJar, true);		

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
		// Packet data reuses the load path, so only a "CookieJar" list changes the contents.
		this.m_142466_(compound);
	}		

	@Override
	public boolean m_6542_(Player player) {
		// False once another block entity occupies this position; otherwise the 64.0 limit is
		// measured from the block centre.
		return this.f_58857_.m_7702_(this.f_58858_) != this ? false : player.m_20275_((double)this.f_58858_.m_123341_() + 0.5D, (double)this.f_58858_.m_123342_() + 0.5D, (double)this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
	}

	@Override
	public int[] m_7071_(Direction side)
	{		
		return side == Direction.DOWN ? JAR_SLOTS : ALL_SLOTS;
	}

	@Override
	public boolean m_7155_(int index, ItemStack itemStackIn, @Nullable Direction direction) {
		// Accepts any index, stack and side; m_6836_ still trims each stored stack to one.
		return true;
	}

	@Override
	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return true;
	}

	@Nullable
	@Override
	public Packet m_58483_() {
		return this.getUpdatePacket();
	}

}
