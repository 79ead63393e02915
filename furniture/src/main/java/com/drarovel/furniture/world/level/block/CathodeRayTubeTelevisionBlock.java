/*
 * Adds a boolean POWERED property to the LCD television block. A plain right-click flips it and
 * stores the new state. A sneaking right-click falls through to the parent's handler. Each placed
 * block gets a CathodeRayTubeTelevisionBlockEntity rather than the parent's.
 */
package com.drarovel.furniture.world.level.block;

import com.drarovel.furniture.world.level.block.entity.CathodeRayTubeTelevisionBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * A television that shows the picture at its channel's URL while powered; a right-click turns it
 * on or off, a sneaking right-click opens the TV screen for its channels and URLs.
 */
public class CathodeRayTubeTelevisionBlock extends LiquidCrystalDisplayTelevisionBlock
{
    public static final class_2746 POWERED = class_2741.field_12484;

    public CathodeRayTubeTelevisionBlock(class_4970.class_2251 properties)
    {
        super(properties);
        // Starts from the parent's default state, so the parent's properties keep their defaults
        // and the block starts unpowered.
        this.method_9590(this.method_9564().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        super.method_9515(builder);
        // POWERED must join the parent's properties here. Otherwise setting it on the default
        // state in the constructor would fail, because the property wouldn't be in the state
        // definition.
        builder.method_11667(POWERED);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult)
    {
        if(player.method_5715())
        {
            return super.method_55766(state, level, pos, player, hitResult);
        }
        // Runs on both sides; cycling flips the boolean. Flag 3 notifies neighbours and sends the
        // change to clients.
        level.method_8652(pos, state.method_28493(POWERED), 3);
        // Returns success on both sides, with the arm swing only on the client.
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new CathodeRayTubeTelevisionBlockEntity(pos, state);
    }
}
