// Stand-in for the game's Blocks (class_2246), not the game.
package net.minecraft;

public class class_2246
{
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371())
    {
        @Override
        public boolean isAir()
        {
            return true;
        }

        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context)
        {
            return class_259.method_1073();
        }

        @Override
        protected class_2464 method_9604(class_2680 state)
        {
            return class_2464.field_11455;
        }
    });
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637()));
    /**
     * The game gives stone strength(1.5, 6.0) and oak planks strength(2.0, 3.0); here each passes
     * only its hardness.
     */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_9632(1.5F)));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(class_4970.class_2251.method_9637().method_9632(2.0F)));

    private static class_2248 register(String id, class_2248 block)
    {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
