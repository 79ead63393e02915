// Stand-in for the game's NbtString (class_2519), not the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public final class class_2519 implements class_2520
{
    private final String value;

    private class_2519(String value)
    {
        this.value = value;
    }

    public static class_2519 method_23256(String value)
    {
        return new class_2519(value);
    }

    /** The plain value. */
    @Override
    public String method_10714()
    {
        return this.value;
    }

    @Override
    public byte method_10711()
    {
        return 8;
    }

    @Override
    public class_2519 method_10707()
    {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException
    {
        out.writeUTF(this.value);
    }

    /** The text in double quotes, with backslashes and quotes escaped. */
    public static String quote(String text)
    {
        // Always double quotes here; the game's escape uses single quotes when the text's first
        // quote character is a double quote.
        StringBuilder builder = new StringBuilder("\"");
        for(char c : text.toCharArray())
        {
            if(c == '\\' || c == '"')
            {
                builder.append('\\');
            }
            builder.append(c);
        }
        return builder.append('"').toString();
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof class_2519 string && string.value.equals(this.value);
    }

    @Override
    public int hashCode()
    {
        return this.value.hashCode();
    }

    @Override
    public String toString()
    {
        return quote(this.value);
    }
}
