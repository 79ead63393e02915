// Stand-in for the game's NativeImageBackedTexture (class_1043), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A texture made from an image held in memory. */
public class class_1043 extends class_1044
{
    @Nullable
    private class_1011 image;

    public class_1043(class_1011 image)
    {
        this.image = image;
    }

    @Nullable
    public class_1011 method_4525()
    {
        return this.image;
    }

    @Override
    public void close()
    {
        if(this.image != null)
        {
            this.image.close();
            this.image = null;
        }
    }
}
