// Part of the game stand-in (Fabric Loader's mod json and entrypoints), not the game.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader
{
    private static JsonObject modJson;
    private static final Set<String> RAN = new HashSet<>();

    private Loader() {}

    /** The mod's fabric.mod.json, read once from the class path. */
    public static synchronized JsonObject modJson()
    {
        if(modJson == null)
        {
            try(InputStream in = Loader.class.getClassLoader().getResourceAsStream("fabric.mod.json"))
            {
                if(in == null)
                {
                    throw new IllegalStateException("fabric.mod.json is not on the class path");
                }
                modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            catch(IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        return modJson;
    }

    /** Runs the "main" or "client" entrypoints listed in fabric.mod.json, in order, once per key. */
    public static synchronized void runEntrypoints(String key)
    {
        // Only "main" and "client" pass here, unlike Fabric Loader, which accepts any entrypoint
        // key.
        if(!key.equals("main") && !key.equals("client"))
        {
            throw new IllegalArgumentException("Unknown entrypoint key: " + key);
        }
        if(!RAN.add(key))
        {
            return;
        }
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        JsonArray list = entrypoints != null && entrypoints.has(key) ? entrypoints.getAsJsonArray(key) : new JsonArray();
        for(JsonElement entry : list)
        {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            Object instance;
            try
            {
                // Each value is built as a class through its no-argument constructor; Fabric
                // Loader's default adapter also accepts "Class::member" references, and an
                // object's "adapter" is ignored here.
                instance = Class.forName(name, true, Loader.class.getClassLoader()).getDeclaredConstructor().newInstance();
            }
            catch(ReflectiveOperationException e)
            {
                throw new IllegalStateException("Cannot create the '" + key + "' entrypoint " + name, e);
            }
            if(key.equals("main"))
            {
                ((ModInitializer) instance).onInitialize();
            }
            else
            {
                ((ClientModInitializer) instance).onInitializeClient();
            }
        }
    }
}
