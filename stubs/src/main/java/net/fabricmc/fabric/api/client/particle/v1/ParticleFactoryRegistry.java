// Stand-in for Fabric API's ParticleFactoryRegistry, not Fabric API.
package net.fabricmc.fabric.api.client.particle.v1;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_707;
import net.minecraft.class_7923;

/**
 * Registers particle factories with the client's particle manager. A pending factory gets the
 * sprites its type's texture list names, read from assets/<namespace>/particles/<path>.json.
 */
public final class ParticleFactoryRegistry
{
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private ParticleFactoryRegistry()
    {
    }

    public static ParticleFactoryRegistry getInstance()
    {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory)
    {
        class_310.method_1551().field_1713.register(type, factory);
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor)
    {
        List<class_1058> sprites = readSprites(class_7923.field_41180.method_10221(type));
        // Reads the sprite list and builds the factory at once, unlike Fabric, which fills the
        // provider later when resources load; a missing texture list throws here.
        this.register(type, constructor.create(random -> sprites.get(random.method_43048(sprites.size()))));
    }

    private static List<class_1058> readSprites(class_2960 id)
    {
        String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
        try(InputStream in = ParticleFactoryRegistry.class.getClassLoader().getResourceAsStream(path))
        {
            if(in == null)
            {
                throw new IllegalStateException("Missing texture list for particle " + id + " (" + path + ")");
            }
            List<class_1058> sprites = new ArrayList<>();
            for(JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures"))
            {
                sprites.add(new class_1058(class_2960.method_60654(texture.getAsString())));
            }
            return sprites;
        }
        catch(java.io.IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394>
    {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
