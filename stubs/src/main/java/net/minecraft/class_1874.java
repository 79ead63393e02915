// Stand-in for the game's AbstractCookingRecipe (class_1874), not the game.
package net.minecraft;

/** One ingredient cooked into one result, with the experience it gives and the time it takes. */
public abstract class class_1874 implements class_1860<class_9696>
{
    protected final class_3956<?> type;
    /**
     * Group and category are stored but nothing here reads them; the game's AbstractCookingRecipe
     * returns them through getGroup and getCategory, which this stub does not have.
     */
    protected final String group;
    protected final class_7709 category;
    protected final class_1856 ingredient;
    protected final class_1799 result;
    protected final float experience;
    protected final int cookingTime;

    public class_1874(class_3956<?> type, String group, class_7709 category, class_1856 ingredient, class_1799 result, float experience, int cookingTime)
    {
        this.type = type;
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world)
    {
        return this.ingredient.method_8093(input.comp_2676());
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup)
    {
        return this.result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height)
    {
        return true;
    }

    @Override
    public class_2371<class_1856> method_8117()
    {
        class_2371<class_1856> ingredients = class_2371.method_10211();
        ingredients.add(this.ingredient);
        return ingredients;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup)
    {
        return this.result;
    }

    public float method_8171()
    {
        return this.experience;
    }

    public int method_8167()
    {
        return this.cookingTime;
    }

    @Override
    public class_3956<?> method_17716()
    {
        return this.type;
    }
}
