// Stand-in for the game's MutableText (class_5250), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.UnaryOperator;

import org.jetbrains.annotations.Nullable;

/**
 * The one text kind here: a literal string or a translation key with arguments, a style and
 * siblings. A translatable text reads as its entry in {@link #TRANSLATIONS} with %s / %1$s filled
 * in, or as its key when the map has none.
 */
public class class_5250 implements class_2561
{
    /** The stand-in's translations, key to English; empty unless filled in. */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    @Nullable
    private final String literal;
    @Nullable
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(@Nullable String literal, @Nullable String key, Object[] args)
    {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String text)
    {
        return new class_5250(Objects.requireNonNull(text), null, new Object[0]);
    }

    static class_5250 translatable(String key, Object... args)
    {
        return new class_5250(null, Objects.requireNonNull(key), args.clone());
    }

    /** Stand-in accessor: the translation key, or null for a literal. */
    @Nullable
    public String getTranslationKey()
    {
        return this.key;
    }

    /** Stand-in accessor: the translation arguments (empty for a literal). */
    public List<Object> getArgs()
    {
        return Collections.unmodifiableList(Arrays.asList(this.args));
    }

    public class_5250 method_10852(class_2561 sibling)
    {
        this.siblings.add(sibling);
        return this;
    }

    public class_5250 method_27693(String text)
    {
        return this.method_10852(literal(text));
    }

    public class_5250 method_10862(class_2583 style)
    {
        this.style = Objects.requireNonNull(style);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater)
    {
        return this.method_10862(styleUpdater.apply(this.style));
    }

    public class_5250 method_27692(class_124 formatting)
    {
        return this.method_10862(this.style.withFormatting(formatting));
    }

    @Override
    public class_2583 method_10866()
    {
        return this.style;
    }

    @Override
    public List<class_2561> method_10855()
    {
        return Collections.unmodifiableList(this.siblings);
    }

    @Override
    public String method_10851()
    {
        StringBuilder builder = new StringBuilder(this.contentString());
        for(class_2561 sibling : this.siblings)
        {
            builder.append(sibling.method_10851());
        }
        return builder.toString();
    }

    @Override
    public class_5250 method_27661()
    {
        class_5250 copy = new class_5250(this.literal, this.key, this.args);
        copy.style = this.style;
        copy.siblings.addAll(this.siblings);
        return copy;
    }

    @Override
    public class_5481 method_30937()
    {
        // The game's ordered text visits one code point at a time with its style, whereas this
        // stub hands each non-empty content string to the visitor as a whole run.
        return visitor -> this.visit(visitor, class_2583.field_24360);
    }

    private void visit(BiConsumer<String, class_2583> visitor, class_2583 parentStyle)
    {
        class_2583 ownStyle = this.style.withParent(parentStyle);
        String content = this.contentString();
        if(!content.isEmpty())
        {
            visitor.accept(content, ownStyle);
        }
        for(class_2561 sibling : this.siblings)
        {
            if(sibling instanceof class_5250 mutable)
            {
                mutable.visit(visitor, ownStyle);
            }
            else
            {
                sibling.method_30937().forEachRun((text, style) -> visitor.accept(text, style.withParent(ownStyle)));
            }
        }
    }

    private String contentString()
    {
        if(this.literal != null)
        {
            return this.literal;
        }
        String translation = TRANSLATIONS.get(this.key);
        return translation == null ? this.key : this.fill(translation);
    }

    /** Fills %s (next argument), %n$s (argument n) and %% in the translation. */
    private String fill(String translation)
    {
        StringBuilder builder = new StringBuilder();
        int next = 0;
        int i = 0;
        while(i < translation.length())
        {
            char c = translation.charAt(i);
            if(c != '%' || i + 1 >= translation.length())
            {
                builder.append(c);
                i++;
                continue;
            }
            char after = translation.charAt(i + 1);
            if(after == '%')
            {
                builder.append('%');
                i += 2;
            }
            else if(after == 's')
            {
                builder.append(this.argString(next++));
                i += 2;
            }
            else
            {
                int dollar = translation.indexOf("$s", i + 1);
                String digits = dollar < 0 ? "" : translation.substring(i + 1, dollar);
                if(!digits.isEmpty() && digits.chars().allMatch(Character::isDigit))
                {
                    builder.append(this.argString(Integer.parseInt(digits) - 1));
                    i = dollar + 2;
                }
                else
                {
                    builder.append(c);
                    i++;
                }
            }
        }
        return builder.toString();
    }

    private String argString(int index)
    {
        // An argument index past the end gives an empty string in this stub, whereas the game
        // rejects the template and shows the translation unformatted.
        if(index < 0 || index >= this.args.length)
        {
            return "";
        }
        Object arg = this.args[index];
        return arg instanceof class_2561 text ? text.method_10851() : String.valueOf(arg);
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof class_5250 text))
        {
            return false;
        }
        return Objects.equals(this.literal, text.literal) && Objects.equals(this.key, text.key) && Arrays.equals(this.args, text.args)
                && this.style.equals(text.style) && this.siblings.equals(text.siblings);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.literal, this.key, Arrays.hashCode(this.args), this.style, this.siblings);
    }

    /** The plain string. */
    @Override
    public String toString()
    {
        return this.method_10851();
    }
}
