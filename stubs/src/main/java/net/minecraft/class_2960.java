// Stand-in for the game's Identifier (class_2960), not the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A namespaced id, "namespace:path". */
public final class class_2960 implements Comparable<class_2960>
{
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path)
    {
        if(!isValidNamespace(namespace))
        {
            // An invalid id throws IllegalArgumentException in this stub, unlike the game's
            // Identifier, which throws its own InvalidIdentifierException.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        if(!isValidPath(path))
        {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path)
    {
        return new class_2960(namespace, path);
    }

    /** "ns:path", or "path" in the minecraft namespace. */
    public static class_2960 method_60654(String id)
    {
        int colon = id.indexOf(':');
        if(colon < 0)
        {
            return new class_2960("minecraft", id);
        }
        return new class_2960(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60656(String path)
    {
        return new class_2960("minecraft", path);
    }

    /** Like method_60654, but null for an invalid id. */
    @Nullable
    public static class_2960 method_12829(String id)
    {
        try
        {
            return method_60654(id);
        }
        catch(IllegalArgumentException e)
        {
            return null;
        }
    }

    public String method_12836()
    {
        return this.namespace;
    }

    public String method_12832()
    {
        return this.path;
    }

    private static boolean isValidNamespace(String namespace)
    {
        if(namespace.isEmpty())
        {
            return false;
        }
        for(char c : namespace.toCharArray())
        {
            if(!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidPath(String path)
    {
        for(char c : path.toCharArray())
        {
            if(!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof class_2960 id && id.namespace.equals(this.namespace) && id.path.equals(this.path);
    }

    @Override
    public int hashCode()
    {
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    /** Orders by path, then namespace. */
    @Override
    public int compareTo(class_2960 other)
    {
        int byPath = this.path.compareTo(other.path);
        return byPath != 0 ? byPath : this.namespace.compareTo(other.namespace);
    }

    @Override
    public String toString()
    {
        return this.namespace + ":" + this.path;
    }
}
