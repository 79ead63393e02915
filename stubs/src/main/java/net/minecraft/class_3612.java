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
    });
    public static final class_3611 field_15910 = register("water", new class_3611()
    {
        @Override
        protected class_2680 method_15790(class_3610 state)
        {
            return class_2246.field_10382.method_9564();
        }
    });

    public static <T extends class_3611> T register(String id, T fluid)
    {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(id), fluid);
    }
}
