// Stand-in for the game's CustomPayload (class_8710), not the game.
package net.minecraft;

/** A mod's own packet, known by its id. */
public interface class_8710
{
    class_9154<? extends class_8710> method_56479();

    /** The game's CustomPayload.Id. */
    record class_9154<T extends class_8710>(class_2960 comp_2242)
    {
        @Override
        public String toString()
        {
            return this.comp_2242.toString();
        }
    }
}
