// Stand-in for the game's Fluids (class_3612), not the game.
package net.minecraft;

public class class_3612
{
    public static final class_3611 field_15906 = register("empty", new class_3611()
    {
        @Override
        protected class_2680 method_15790(class_3610 state)
        {
            return class_2246.field_10124.method_9564();
        }

        @Override
        protected boolean method_15793(class_3610 state)
        {
            return false;
        }
    });
    public static final class_3609 field_15909 = register("flowing_water", new Water(false));
    public static final class_3609 field_15910 = register("water", new Water(true));

    public static <T extends class_3611> T register(String id, T fluid)
    {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(id), fluid);
    }

    /** Water, still or flowing; both live in the water block, the flowing form at level 1. */
    private static final class Water extends class_3609
    {
        private final boolean still;

        Water(boolean still)
        {
            this.still = still;
        }

        @Override
        public class_3611 method_15750()
        {
            return field_15909;
        }

        @Override
        protected class_2680 method_15790(class_3610 state)
        {
            // This ignores the state, so flowing water always gives level 1; the game derives the
            // level from the fluid state's own level and falling flag.
            return class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, this.still ? 0 : 1);
        }

        @Override
        protected boolean method_15793(class_3610 state)
        {
            return this.still;
        }
    }
}
