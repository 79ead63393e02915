// Stand-in for the game's TagKey (class_6862), not the game.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** A named set of a registry's ids, read from its data file on the class path. */
public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id)
{
    private static final Map<class_6862<?>, Set<class_2960>> ENTRIES = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id)
    {
        return new class_6862<>(registry, id);
    }

    /** Whether data/NAMESPACE/tags/REGISTRY/PATH.json lists the id in its "values"; no file, no ids. */
    public boolean contains(class_2960 entry)
    {
        return ENTRIES.computeIfAbsent(this, class_6862::load).contains(entry);
    }

    private static Set<class_2960> load(class_6862<?> tag)
    {
        String file = "data/" + tag.id.method_12836() + "/tags/" + tag.registry.value().method_12832() + "/" + tag.id.method_12832() + ".json";
        Set<class_2960> ids = new HashSet<>();
        try(InputStream in = class_6862.class.getClassLoader().getResourceAsStream(file))
        {
            if(in != null)
            {
                for(JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values"))
                {
                    ids.add(class_2960.method_60654(value.getAsString()));
                }
            }
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
