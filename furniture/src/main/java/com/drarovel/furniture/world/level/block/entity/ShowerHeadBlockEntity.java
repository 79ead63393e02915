/*
 * Drives a shower head while its ShowerHeadBlock.ACTIVATED property is true. On the field_9236
 * side it spawns two SHOWER particles each tick near the block's centre; on the other side it
 * plays the running sound every 20 ticks. timer counts ticks between sounds and starts at 20, so
 * the sound plays on the first active tick.
 */
package com.drarovel.furniture.world.level.block.entity;

import com.drarovel.furniture.client.particle.ModParticleTypes;
import com.drarovel.furniture.sounds.ModSoundEvents;
import com.drarovel.furniture.world.level.block.ShowerHeadBlock;

import java.util.Random;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;

public class ShowerHeadBlockEntity extends class_2586
{
	/**
	 * Shared by every shower head for particle positions.
	 */
	private static Random random = new Random();
	private int timer = 20;
	
	public ShowerHeadBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntityTypes.SHOWER_HEAD.get(), pos, state);
	}
	
	public static void tick(class_1937 level, class_2338 pos, class_2680 state, ShowerHeadBlockEntity entity)
	{
		if(level != null && state.method_11654(ShowerHeadBlock.ACTIVATED))
		{
			if(level.field_9236)
			{
				// random.nextDouble() / 3 lies in [0, 1/3), so particles land between 0.35 and
				// about 0.683 across the block on x and z, at the block's lower y.
				double posX = pos.method_10263() + 0.35 + (random.nextDouble() / 3);
				double posZ = pos.method_10260() + 0.35 + (random.nextDouble() / 3);
				level.method_8406(ModParticleTypes.SHOWER.get(), posX, pos.method_10264(), posZ, 0, 0, 0);
				level.method_8406(ModParticleTypes.SHOWER.get(), posX, pos.method_10264(), posZ, 0, 0, 0);
			}
			else
			{
				if(entity.timer % 5 == 0)
				{

				}
				// timer keeps its value while the shower is off, so switching it back on resumes
				// the count instead of restarting at 20.
				if(entity.timer >= 20)
				{
					class_2382 directionVec = state.method_11654(ShowerHeadBlock.DIRECTION).method_10153().method_10163();
					// Each vector component is halved and added to the centre: a vector of (1, 0,
					// 0) gives x + 1.0, the block's +x face, with y and z left at the centre.
					double x = pos.method_10263() + 0.5 + directionVec.method_10263() / 2.0;
					double y = pos.method_10264() + 0.5 + directionVec.method_10264() / 2.0;
					double z = pos.method_10260() + 0.5 + directionVec.method_10260() / 2.0;
					level.method_43128(null, x, y, z, ModSoundEvents.BLOCK_SHOWER_RUNNING.get(), class_3419.field_15245, 1.0F, 1.0F);
					entity.timer = 0;
				}
				// After a sound, timer goes from 0 to 1 and reaches 20 again 20 ticks later.
				entity.timer++;
			}
		}
	}
}
