// Stand-in for the game's Particle (class_703), not the game.
package net.minecraft;

import java.util.Locale;

/**
 * A client-side particle: a point that moves by its velocity each tick until it is marked dead.
 * Falling, it stops on the top of the collision shapes below it (field_3845 is then set); the
 * stand-in leaves sideways collisions out.
 */
public abstract class class_703
{
    protected final class_638 field_3851;
    /** The position before the last tick. */
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected boolean field_3845;
    protected int field_3866;
    protected int field_3847;
    protected float field_3861 = 1.0F;
    protected float field_3842 = 1.0F;
    protected float field_3859 = 1.0F;
    protected final class_5819 field_3840 = class_5819.method_43053();
    private float width = 0.6F;
    private float height = 0.6F;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z)
    {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        this(world, x, y, z);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public abstract class_3999 method_18122();

    /** One tick: ages, dies past field_3847, else moves by its velocity. */
    public void method_3070()
    {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if(this.field_3866++ >= this.field_3847)
        {
            this.method_3085();
            return;
        }
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
    }

    /** The game's move: a fall stops on the highest collision top between here and the target. */
    public void method_3069(double dx, double dy, double dz)
    {
        double moved = dy;
        int x = class_3532.method_15357(this.field_3874);
        int z = class_3532.method_15357(this.field_3871);
        for(int y = class_3532.method_15357(this.field_3854); dy < 0 && y >= class_3532.method_15357(this.field_3854 + dy); y--)
        {
            class_2338 pos = new class_2338(x, y, z);
            double top = y + this.field_3851.method_8320(pos).method_26220(this.field_3851, pos).method_1102(class_2350.class_2351.field_11052, this.field_3874 - x, this.field_3871 - z);
            if(top <= this.field_3854 && top > this.field_3854 + dy)
            {
                moved = top - this.field_3854;
                break;
            }
        }
        this.field_3845 = moved != dy;
        this.field_3874 += dx;
        this.field_3854 += moved;
        this.field_3871 += dz;
    }

    /** The game's setBoundingBoxSpacing: the particle's width and height. */
    public void method_3080(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public void method_3085()
    {
        this.dead = true;
    }

    public boolean isAlive()
    {
        return !this.dead;
    }

    public double y()
    {
        return this.field_3854;
    }

    @Override
    public String toString()
    {
        return String.format(Locale.ROOT, "%s at %.2f %.2f %.2f moving %.2f %.2f %.2f, age %d, max age %d, size %.2f x %.2f%s, %s",
            this.getClass().getSimpleName(), this.field_3874, this.field_3854, this.field_3871, this.field_3852, this.field_3869, this.field_3850,
            this.field_3866, this.field_3847, this.width, this.height, this.field_3845 ? ", on ground" : "", this.method_18122());
    }
}
