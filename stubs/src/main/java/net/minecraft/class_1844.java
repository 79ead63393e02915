// Stand-in for the game's PotionContentsComponent (class_1844), not the game.
package net.minecraft;

/** The potion a stack holds. */
public record class_1844(class_1842 potion)
{
    @Override
    public String toString()
    {
        return this.potion.toString();
    }
}
