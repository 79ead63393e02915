// Stand-in for the game's Recipe (class_1860), not the game.
package net.minecraft;

/** A recipe: whether an input matches, what it makes, and its type and serializer. */
public interface class_1860<T extends class_9695>
{
    boolean method_8115(T input, class_1937 world);

    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    boolean method_8113(int width, int height);

    class_1799 method_8110(class_7225.class_7874 lookup);

    default class_2371<class_1856> method_8117()
    {
        return class_2371.method_10211();
    }

    default boolean method_8118()
    {
        return false;
    }

    /** The workstation shown with the recipe; none in the stand-in unless the recipe says. */
    default class_1799 method_17447()
    {
        return class_1799.field_8037;
    }

    class_1865<?> method_8119();

    class_3956<?> method_17716();

    /** True when the recipe has no ingredients or one of them matches nothing. */
    default boolean method_31584()
    {
        class_2371<class_1856> ingredients = this.method_8117();
        return ingredients.isEmpty() || ingredients.stream().anyMatch(class_1856::method_8103);
    }
}
