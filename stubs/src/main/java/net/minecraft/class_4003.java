// Stand-in for the game's SpriteBillboardParticle (class_4003), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A particle drawn as one sprite facing the camera. */
public abstract class class_4003 extends class_703
{
    @Nullable
    private class_1058 sprite;

    protected class_4003(class_638 world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** The game's setSprite(SpriteProvider): one of the provider's sprites, at random. */
    public void method_18140(class_4002 provider)
    {
        this.sprite = provider.method_18139(this.field_3840);
    }

    @Override
    public String toString()
    {
        return super.toString() + " sprite " + this.sprite;
    }
}
