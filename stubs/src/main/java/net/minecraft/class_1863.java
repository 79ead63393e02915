// Stand-in for the game's RecipeManager (class_1863), not the game.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The recipes of the data on the class path: every data/<namespace>/recipe/<path>.json, read through
 * the serializer its "type" names, kept under the id <namespace>:<path>. Each side loads its own once
 * (the game sends the server's to the client; here both read the same files).
 */
public class class_1863
{
    private static final Pattern RECIPE_FILE = Pattern.compile("data/([a-z0-9_.-]+)/recipe/([a-z0-9_./-]+)\\.json");
    private static final Map<Boolean, class_1863> BY_SIDE = new LinkedHashMap<>();

    private final Map<class_2960, class_8786<?>> recipes = new LinkedHashMap<>();

    /** The recipes of one side, loaded on first use (after the mods registered their serializers). */
    public static synchronized class_1863 forSide(boolean client)
    {
        return BY_SIDE.computeIfAbsent(client, side -> load());
    }

    private static class_1863 load()
    {
        class_1863 manager = new class_1863();
        readFiles().forEach((id, json) -> {
            try
            {
                class_2960 type = class_2960.method_60654(json.get("type").getAsString());
                class_1865<?> serializer = class_7923.field_41189.method_10223(type);
                if(serializer == null)
                {
                    throw new IllegalArgumentException("no recipe serializer " + type);
                }
                manager.recipes.put(id, new class_8786<>(id, serializer.read(json)));
            }
            catch(RuntimeException e)
            {
                System.err.println("Parsing error loading recipe " + id + ": " + e);
            }
        });
        return manager;
    }

    /** Each recipe file on the class path by id, in id order. */
    private static Map<class_2960, JsonObject> readFiles()
    {
        Map<class_2960, JsonObject> files = new TreeMap<>();
        try
        {
            Enumeration<URL> roots = class_1863.class.getClassLoader().getResources("data");
            while(roots.hasMoreElements())
            {
                URL root = roots.nextElement();
                if(root.getProtocol().equals("jar"))
                {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for(var entry : Collections.list(jar.entries()))
                    {
                        read(entry.getName(), () -> jar.getInputStream(entry), files);
                    }
                }
                else
                {
                    Path base = Path.of(root.toURI()).getParent();
                    List<Path> paths;
                    try(var walk = Files.walk(base.resolve("data")))
                    {
                        paths = walk.filter(Files::isRegularFile).toList();
                    }
                    for(Path path : paths)
                    {
                        read(base.relativize(path).toString().replace('\\', '/'), () -> Files.newInputStream(path), files);
                    }
                }
            }
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
        catch(URISyntaxException e)
        {
            throw new IllegalStateException(e);
        }
        return files;
    }

    private interface Opener
    {
        InputStream open() throws IOException;
    }

    private static void read(String name, Opener opener, Map<class_2960, JsonObject> files) throws IOException
    {
        Matcher matcher = RECIPE_FILE.matcher(name);
        if(matcher.matches())
        {
            try(InputStream in = opener.open())
            {
                files.put(class_2960.method_60655(matcher.group(1), matcher.group(2)), JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
    }

    /** The game's getFirstMatch: the first recipe of the type whose own matches says yes. */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world)
    {
        for(class_8786<?> entry : this.recipes.values())
        {
            if(entry.comp_1933().method_17716() == type && ((T) entry.comp_1933()).method_8115(input, world))
            {
                return Optional.of((class_8786<T>) entry);
            }
        }
        return Optional.empty();
    }

    /** Every loaded recipe, in id order. */
    public Collection<class_8786<?>> entries()
    {
        return new ArrayList<>(this.recipes.values());
    }
}
