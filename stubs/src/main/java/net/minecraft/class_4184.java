// Stand-in for the game's Camera (class_4184), not the game.
package net.minecraft;

/** A first-person camera: at its entity's eyes. */
public class class_4184
{
    private class_1297 focusedEntity;
    private class_2338 blockPos;

    /** The stand-in's update: moves the camera to the entity's eyes. */
    public void update(class_1297 entity)
    {
        this.focusedEntity = entity;
        this.blockPos = class_2338.method_49637(entity.method_23317(), entity.method_23320(), entity.method_23321());
    }

    public class_2338 method_19328()
    {
        return this.blockPos;
    }

    public class_1297 method_19331()
    {
        return this.focusedEntity;
    }
}
