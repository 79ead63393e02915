package com.mrcrayfish.furniture.world.entity.decoration;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * An invisible entity a player rides to sit on a block. It leaves once nobody sits on it or its
 * block is gone.
 */
public class SeatEntity extends class_1297
{
    public static final class_1299<SeatEntity> TYPE = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("nfm", "seat"), new class_1299<>(SeatEntity::new));

    private class_2338 source;

    private SeatEntity(class_1299<SeatEntity> type, class_1937 level)
    {
        super(type, level);
    }

    private SeatEntity(class_1937 level, class_2338 source, double yOffset, class_2350 facing)
    {
        this(TYPE, level);
        this.source = source;
        this.method_5808(source.method_10263() + 0.5, source.method_10264() + yOffset, source.method_10260() + 0.5, facing.method_10153().method_10144(), 0);
    }

    /**
     * Seats the player on the block at pos, yOffset above its bottom, looking out of the front of
     * furniture whose DIRECTION is facing (the opposite way). Only the server makes the seat; a seat
     * already taken refuses a second rider.
     */
    public static class_1269 create(class_1937 level, class_2338 pos, double yOffset, class_1657 player, class_2350 facing)
    {
        if(!level.method_8608())
        {
            List<SeatEntity> seats = level.method_8390(SeatEntity.class, new class_238(pos), seat -> pos.equals(seat.source));
            SeatEntity seat;
            if(seats.isEmpty())
            {
                seat = new SeatEntity(level, pos, yOffset, facing);
                level.method_8649(seat);
            }
            else if(seats.get(0).method_5782())
            {
                return class_1269.field_5811;
            }
            else
            {
                seat = seats.get(0);
            }
            player.method_5804(seat);
            player.method_36456(seat.method_36454());
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_5773()
    {
        super.method_5773();
        if(!this.field_6002.method_8608() && (!this.method_5782() || this.field_6002.method_8320(this.source).method_26215()))
        {
            this.method_31472();
        }
    }
}
