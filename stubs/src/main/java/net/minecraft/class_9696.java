// Stand-in for the game's SingleStackRecipeInput (class_9696), not the game.
package net.minecraft;

/** One stack, in slot 0. */
public record class_9696(class_1799 comp_2676) implements class_9695
{
    @Override
    public class_1799 method_59984(int slot)
    {
        if(slot != 0)
        {
            throw new IllegalArgumentException("No item for index " + slot);
        }
        return this.comp_2676;
    }

    @Override
    public int method_59983()
    {
        return 1;
    }
}
