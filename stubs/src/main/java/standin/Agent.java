// Part of the game stand-in (the loader's java agent that applies the mixins), not the game.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent
{
    private static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    // The mixin classes the configs list (internal names); other classes of their packages, such as tests, pass untouched.
    private static final Set<String> MIXIN_CLASSES = new HashSet<>();
    private static IMixinTransformer transformer;

    private Agent() {}

    /** Mixin errors met while transforming classes; each one also failed its class load. */
    public static List<Throwable> errors()
    {
        return ERRORS;
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception
    {
        PrintStream out = System.out;
        System.setOut(System.err); // Mixin logs INFO to System.out; keep stdout clean
        try
        {
            MixinBootstrap.init();
            JsonObject mod = Loader.modJson();
            if(mod.has("mixins"))
            {
                for(JsonElement entry : mod.getAsJsonArray("mixins"))
                {
                    String config = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
                    Mixins.addConfiguration(config);
                    addMixinClasses(config);
                }
            }
            // Configs added above belong to the DEFAULT phase and are only taken once the environment is there.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            if(StandInMixinService.transformerFactory == null)
            {
                throw new IllegalStateException("Mixin offered no transformer factory; is standin.StandInMixinService the active service?");
            }
            transformer = StandInMixinService.transformerFactory.createTransformer();
        }
        finally
        {
            System.setOut(out);
        }
        instrumentation.addTransformer(new MixinClassTransformer());
    }

    private static void addMixinClasses(String config) throws IOException
    {
        try(InputStream in = Agent.class.getClassLoader().getResourceAsStream(config))
        {
            if(in == null)
            {
                throw new IllegalStateException("Mixin config " + config + " is not on the class path");
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String prefix = json.get("package").getAsString().replace('.', '/') + "/";
            for(String key : List.of("mixins", "client", "server"))
            {
                if(json.has(key))
                {
                    json.getAsJsonArray(key).forEach(name -> MIXIN_CLASSES.add(prefix + name.getAsString().replace('.', '/')));
                }
            }
        }
    }

    private static class MixinClassTransformer implements ClassFileTransformer
    {
        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes)
        {
            if(className == null)
            {
                return null;
            }
            String name = className.replace('/', '.');
            if(!className.startsWith("net/minecraft/") && !MIXIN_CLASSES.contains(className))
            {
                StandInMixinService.LOADED.add(name);
                return null;
            }
            try
            {
                return transformer.transformClassBytes(name, name, bytes);
            }
            catch(Throwable t)
            {
                // The JVM would swallow this and define the class unmixed: record it and fail the load instead.
                ERRORS.add(t);
                System.err.println("[standin] Mixin failed to transform " + name + ", failing its load:");
                t.printStackTrace();
                return new byte[]{0};
            }
            finally
            {
                // Loaded once transformed: the class being transformed may itself be a mixin target.
                StandInMixinService.LOADED.add(name);
            }
        }
    }
}
