// Stand-in for the game's TextRenderer (class_327), not the game.
package net.minecraft;

/** A fixed-width font: every character is 6 px wide and a line is 9 px high. */
public class class_327
{
    public int method_27525(class_2561 text)
    {
        return text.method_10851().length() * 6;
    }
}
