/*
 * Defines a table block whose state records whether it is tall and which of its four sides join
 * another table of the same height. A joined side drops the legs on that side, so a row of tables
 * keeps legs only at its outer corners. method_9559 recomputes the side flags from the neighbours.
 * TALL is set by using the same item on a short table: method_9616 allows the replacement, and
 * method_9605 then returns the existing state with TALL true. Every state's shape is built up
 * front in the constructor.
 */
package com.drarovel.furniture.world.level.block;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mrcrayfish.furniture.world.level.block.FurnitureWaterloggedBlock;
import com.mrcrayfish.furniture.world.phys.shapes.VoxelShapeHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class ModernCoffeeTableBlock extends FurnitureWaterloggedBlock
{

	/**
	 * A side flag is true when the neighbour on that side is this block with the same TALL value.
	 * The flags only remove legs; the top is always present.
	 */
	public static final class_2746 NORTH = class_2746.method_11825("north");
	public static final class_2746 EAST = class_2746.method_11825("east");
	public static final class_2746 SOUTH = class_2746.method_11825("south");
	public static final class_2746 WEST = class_2746.method_11825("west");
	/**
	 * TALL picks the top at height 14–16 with 14-high legs, instead of the top at 6–8 with 6-high
	 * legs.
	 */
	public static final class_2746 TALL = class_2746.method_11825("tall");
	/**
	 * Holds one merged shape per state and is never changed after the constructor fills it.
	 */
	public final ImmutableMap<class_2680, class_265> SHAPES;

	public ModernCoffeeTableBlock(class_4970.class_2251 properties)
	{
		super(properties);
		// All five flags start false, so the default state has the short top and all four legs.
		this.method_9590(this.method_9595().method_11664().method_11657(NORTH, false).method_11657(EAST, false).method_11657(SOUTH, false).method_11657(WEST, false).method_11657(TALL, false));
		// Every combination of the five flags gets an entry, so the lookups in the shape overrides
		// always find one.
		this.SHAPES = this.generateShapes(this.method_9595().method_11662());
	}

	private ImmutableMap<class_2680, class_265> generateShapes(ImmutableList<class_2680> states)
	{
		class_265 TABLE_TOP_SHORT = class_2248.method_9541(0, 6, 0, 16, 8, 16);
		class_265 TABLE_TOP_TALL = class_2248.method_9541(0, 14, 0, 16, 16, 16);
		class_265 LEG_SOUTH_EAST_TALL = class_2248.method_9541(13.5, 0, 13.5, 15, 14, 15);
		class_265 LEG_SOUTH_WEST_TALL = class_2248.method_9541(1, 0, 13.5, 2.5, 14, 15);
		class_265 LEG_NORTH_WEST_TALL = class_2248.method_9541(1, 0, 1, 2.5, 14, 2.5);
		class_265 LEG_NORTH_EAST_TALL = class_2248.method_9541(13.5, 0, 1, 15, 14, 2.5);
		class_265 LEG_SOUTH_EAST_SHORT = class_2248.method_9541(13.5, 0, 13.5, 15, 6, 15);
		class_265 LEG_SOUTH_WEST_SHORT = class_2248.method_9541(1, 0, 13.5, 2.5, 6, 15);
		class_265 LEG_NORTH_WEST_SHORT = class_2248.method_9541(1, 0, 1, 2.5, 6, 2.5);
		class_265 LEG_NORTH_EAST_SHORT = class_2248.method_9541(13.5, 0, 1, 15, 6, 2.5);
		ImmutableMap.Builder<class_2680, class_265> builder = new ImmutableMap.Builder<>();
		for(class_2680 state : states)
		{
			boolean tall = state.method_11654(TALL);
			boolean north = state.method_11654(NORTH);
			boolean east = state.method_11654(EAST);
			boolean south = state.method_11654(SOUTH);
			boolean west = state.method_11654(WEST);
			List<class_265> shapes = new ArrayList<>();
			shapes.add(tall ? TABLE_TOP_TALL : TABLE_TOP_SHORT);
			// A corner leg stays only when neither side meeting at that corner is joined. For
			// example, with north true and the rest false, both north legs drop and the two south
			// legs stay, giving three shapes: the top plus two legs.
			if(!north && !west)
			{
				shapes.add(tall ? LEG_NORTH_WEST_TALL : LEG_NORTH_WEST_SHORT);
			}
			if(!north && !east)
			{
				shapes.add(tall ? LEG_NORTH_EAST_TALL : LEG_NORTH_EAST_SHORT);
			}
			if(!south && !west)
			{
				shapes.add(tall ? LEG_SOUTH_WEST_TALL : LEG_SOUTH_WEST_SHORT);
			}
			if(!south && !east)
			{
				shapes.add(tall ? LEG_SOUTH_EAST_TALL : LEG_SOUTH_EAST_SHORT);
			}
			builder.put(state, VoxelShapeHelper.combineAll(shapes));
		}
		return builder.build();
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context)
	{
		return SHAPES.get(state);
	}
	@Override
	public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context)
	{
		return SHAPES.get(state);
	}

	@Override
	public class_2680 method_9559(class_2680 stateIn, class_2350 facing, class_2680 facingState, class_1936 worldIn, class_2338 currentPos, class_2338 facingPos)
	{
		boolean tall = stateIn.method_11654(TALL);
		boolean north = this.isCoffeeTable(worldIn, currentPos, class_2350.field_11043, tall);
		boolean east = this.isCoffeeTable(worldIn, currentPos, class_2350.field_11034, tall);
		boolean south = this.isCoffeeTable(worldIn, currentPos, class_2350.field_11035, tall);
		boolean west = this.isCoffeeTable(worldIn, currentPos, class_2350.field_11039, tall);
		return stateIn.method_11657(NORTH, north).method_11657(EAST, east).method_11657(SOUTH, south).method_11657(WEST, west);
	}

	/**
	 * True only if the block one step from source in the given direction is this very block and
	 * its TALL equals tall. A short table next to a tall one therefore stays unjoined.
	 */
	private boolean isCoffeeTable(class_1936 worldIn, class_2338 source, class_2350 direction, boolean tall)
	{
		class_2680 state = worldIn.method_8320(source.method_10093(direction));
		return state.method_26204() == this && state.method_11654(TALL) == tall;
	}

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 context)
	{
		class_2338 pos = context.method_8037();
		class_2680 state = context.method_8045().method_8320(pos);
		// Placing onto an existing short table turns it into a tall one
		if(state.method_26204() == this)
		{
			// Keeps the side flags of the table already there and changes only TALL.
			return state.method_11657(TALL, true);
		}
		// Any other spot falls back to the parent's state.
		return super.method_9605(context);

	}
	@Override
	@SuppressWarnings("deprecation")
	public boolean method_9616(class_2680 state, class_1750 context)
	{
		class_1799 stack = context.method_8041();
		// Allowed only on a short table, and only when the held stack's item equals this block's
		// method_8389 result. A tall table cannot be stacked further.
		return !state.method_11654(TALL) && stack.method_7909() == this.method_8389();
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
	{
		// The parent's properties are kept first. The five added here are the ones the
		// constructor, generateShapes and method_9559 read and set.
		super.method_9515(builder);
		builder.method_11667(NORTH);
		builder.method_11667(EAST);
		builder.method_11667(SOUTH);
		builder.method_11667(WEST);
		builder.method_11667(TALL);
	}
}
