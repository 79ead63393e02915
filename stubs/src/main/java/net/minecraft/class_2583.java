// Stand-in for the game's Style (class_2583), not the game.
package net.minecraft;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/** An immutable text style: an optional colour and optional modifiers (null means unset). */
public final class class_2583
{
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    @Nullable
    private final Integer color;
    @Nullable
    private final Boolean bold;
    @Nullable
    private final Boolean italic;
    @Nullable
    private final Boolean underlined;
    @Nullable
    private final Boolean strikethrough;
    @Nullable
    private final Boolean obfuscated;

    /**
     * The game's Style also carries click and hover events, insertion text and a font, which this
     * stub lacks, so equals, hashCode and toString ignore them here.
     */
    private class_2583(@Nullable Integer color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined, @Nullable Boolean strikethrough, @Nullable Boolean obfuscated)
    {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /** The formatting's colour; a modifier or null leaves no colour. */
    public class_2583 method_10977(@Nullable class_124 formatting)
    {
        // Keeps only the RGB value; the game's colour for a formatting also keeps its name, which
        // it serializes as, such as red.
        return new class_2583(formatting == null ? null : formatting.method_532(), this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    public class_2583 method_36139(int rgb)
    {
        return new class_2583(rgb & 0xFFFFFF, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    public class_2583 method_10982(@Nullable Boolean bold)
    {
        return new class_2583(this.color, bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    /** Applies a formatting code: a colour sets the colour, a modifier sets its flag, reset clears all. */
    class_2583 withFormatting(class_124 formatting)
    {
        return switch(formatting)
        {
            case field_1070 -> field_24360;
            case field_1067 -> new class_2583(this.color, true, this.italic, this.underlined, this.strikethrough, this.obfuscated);
            case field_1056 -> new class_2583(this.color, this.bold, true, this.underlined, this.strikethrough, this.obfuscated);
            case field_1073 -> new class_2583(this.color, this.bold, this.italic, true, this.strikethrough, this.obfuscated);
            case field_1055 -> new class_2583(this.color, this.bold, this.italic, this.underlined, true, this.obfuscated);
            case field_1051 -> new class_2583(this.color, this.bold, this.italic, this.underlined, this.strikethrough, true);
            default -> this.method_10977(formatting);
        };
    }

    /** This style with each unset value taken from parent, as a sibling inherits its text's style. */
    class_2583 withParent(class_2583 parent)
    {
        return new class_2583(this.color != null ? this.color : parent.color, this.bold != null ? this.bold : parent.bold,
                this.italic != null ? this.italic : parent.italic, this.underlined != null ? this.underlined : parent.underlined,
                this.strikethrough != null ? this.strikethrough : parent.strikethrough, this.obfuscated != null ? this.obfuscated : parent.obfuscated);
    }

    /** Stand-in accessor: the RGB colour or null. */
    @Nullable
    public Integer getColorRgb()
    {
        return this.color;
    }

    /** Stand-in accessor. */
    public boolean isBold()
    {
        return Boolean.TRUE.equals(this.bold);
    }

    /** Stand-in accessor. */
    public boolean isItalic()
    {
        return Boolean.TRUE.equals(this.italic);
    }

    /** Stand-in accessor. */
    public boolean isUnderlined()
    {
        return Boolean.TRUE.equals(this.underlined);
    }

    /** Stand-in accessor. */
    public boolean isStrikethrough()
    {
        return Boolean.TRUE.equals(this.strikethrough);
    }

    /** Stand-in accessor. */
    public boolean isObfuscated()
    {
        return Boolean.TRUE.equals(this.obfuscated);
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof class_2583 style))
        {
            return false;
        }
        return Objects.equals(this.color, style.color) && Objects.equals(this.bold, style.bold) && Objects.equals(this.italic, style.italic)
                && Objects.equals(this.underlined, style.underlined) && Objects.equals(this.strikethrough, style.strikethrough)
                && Objects.equals(this.obfuscated, style.obfuscated);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Style{");
        String separator = "";
        if(this.color != null)
        {
            builder.append("color=").append(String.format("#%06X", this.color));
            separator = ", ";
        }
        String[] names = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
        Boolean[] values = {this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated};
        for(int i = 0; i < names.length; i++)
        {
            if(values[i] != null)
            {
                builder.append(separator).append(names[i]).append('=').append(values[i]);
                separator = ", ";
            }
        }
        return builder.append('}').toString();
    }
}
