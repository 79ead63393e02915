// Stand-in for the game's Item (class_1792), not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935
{
    /** The game's Item.BLOCK_ITEMS: each block's item, filled as block items are made. */
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final int maxCount;
    private final int maxDamage;
    private final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings)
    {
        this.maxCount = settings.maxDamage > 0 ? 1 : settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.components = Map.copyOf(settings.components);
    }

    @Override
    public class_1792 method_8389()
    {
        return this;
    }

    public int getMaxCount()
    {
        return this.maxCount;
    }

    public int getMaxDamage()
    {
        return this.maxDamage;
    }

    /** The components every stack of this item carries unless it says otherwise. */
    public Map<class_9331<?>, Object> defaultComponents()
    {
        return this.components;
    }

    /** The game's useOnBlock: what a right-click on a block does with this item when the block passed. */
    public class_1269 method_7884(class_1838 context)
    {
        return class_1269.field_5811;
    }

    /** The game's use: a right-click with this item that no block took. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand)
    {
        return class_1271.method_22430(user.method_5998(hand));
    }

    @Override
    public String toString()
    {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    /** The game's Item.Settings. */
    public static class class_1793
    {
        int maxCount = 64;
        int maxDamage;
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7889(int maxCount)
        {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage)
        {
            this.maxDamage = maxDamage;
            return this;
        }

        /** The game's component: a component the item's stacks start with. */
        public <T> class_1793 method_57349(class_9331<T> type, T value)
        {
            this.components.put(type, value);
            return this;
        }
    }
}
