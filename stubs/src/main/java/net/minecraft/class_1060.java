// Stand-in for the game's TextureManager (class_1060), not the game.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/** The client's textures by id. */
public class class_1060
{
    private final Map<class_2960, class_1044> textures = new ConcurrentHashMap<>();

    public void method_4616(class_2960 id, class_1044 texture)
    {
        class_1044 old = this.textures.put(id, texture);
        if(old != null && old != texture)
        {
            old.close();
        }
    }

    @Nullable
    public class_1044 method_4619(class_2960 id)
    {
        return this.textures.get(id);
    }
}
