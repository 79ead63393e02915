/*
 * Defines a short-lived falling drop particle and its Provider, which builds each particle and
 * attaches the sprite set. Each tick the drop moves down at a fixed speed until its lifetime ends,
 * it lands, or it enters a collision shape or fluid.
 */
package com.drarovel.furniture.client.particle;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2400;
import net.minecraft.class_2680;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ShowerParticle extends class_4003
{
    protected ShowerParticle(class_638 level, double x, double y, double z, double velX, double velY, double velZ)
    {
        super(level, x, y, z, velX, velY, velZ);
        // Horizontal velocity keeps only 30% of the spawn value, while vertical speed is fixed at
        // -0.2.
        this.field_3852 *= 0.3D;
        this.field_3869 = -0.2D;
        this.field_3850 *= 0.3D;
        this.method_3080(0.1F, 0.1F);
        // Lifetime counter starts at 15 plus method_43048(10), and method_3070 decrements it once
        // per tick.
        this.field_3847 = 15 + this.field_3840.method_43048(10);
        this.field_3861 = 0.2F;
        this.field_3842 = 0.3F;
        this.field_3859 = 1.0F;
    }

    @Override
    public class_3999 method_18122()
    {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070()
    {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // The decrement happens after the test, so a counter of 15 allows 15 moves, and the
        // particle is removed on the 16th tick when the counter reads 0.
        if(this.field_3847-- <= 0)
        {
            this.method_3085();
            return;
        }

        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        // Reset every tick, so the fall speed never builds up.
        this.field_3869 = -0.2;
        if(this.field_3845)
        {
            // Removal here does not return, so the 0.7 damping below still runs this tick.
            if(this.field_3840.method_43058() < 0.5)
                this.method_3085();
            this.field_3852 *= 0.7;
            this.field_3850 *= 0.7;
        }

        // Remove the drop once it falls into a block's collision shape or a fluid surface
        class_2338 pos = class_2338.method_49637(this.field_3874, this.field_3854, this.field_3871);
        class_2680 state = this.field_3851.method_8320(pos);
        // Surface height is the larger of the collision shape top at the drop's x/z and the fluid
        // height; fluid height 0.5 in a block at y 64 removes a drop at y 64.3.
        double collisionY = Math.max(state.method_26220(this.field_3851, pos).method_1102(class_2350.class_2351.field_11052, this.field_3874 - pos.method_10263(), this.field_3871 - pos.method_10260()),
                this.field_3851.method_8316(pos).method_15763(this.field_3851, pos));
        if(collisionY > 0.0D && this.field_3854 < pos.method_10264() + collisionY)
        {
            this.method_3085();
        }
    }

    public static class Provider implements class_707<class_2400>
    {
        private final class_4002 sprites;

        public Provider(class_4002 sprites)
        {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double velX, double velY, double velZ)
        {
            ShowerParticle particle = new ShowerParticle(level, x, y, z, velX, velY, velZ);
            particle.method_18140(this.sprites);
            return particle;
        }
    }
}
