// Stand-in for the game's Inventories (class_1262), not the game.
package net.minecraft;

import java.util.List;

/** Slot-list helpers: splitting stacks and saving the list as NBT ("Items": slot, id, count). */
public final class class_1262
{
    private class_1262()
    {
    }

    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount)
    {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0 ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot)
    {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /** Writes the non-empty slots under "Items". */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries)
    {
        class_2499 list = new class_2499();
        for(int i = 0; i < stacks.size(); i++)
        {
            if(!stacks.get(i).method_7960())
            {
                class_2487 entry = stacks.get(i).toNbt();
                entry.method_10567("Slot", (byte) i);
                list.add(entry);
            }
        }
        nbt.method_10566("Items", list);
        return nbt;
    }

    /** Reads "Items" back into the slots it names. */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries)
    {
        class_2499 list = nbt.method_10554("Items", 10);
        for(int i = 0; i < list.size(); i++)
        {
            class_2487 entry = list.method_10602(i);
            int slot = entry.method_10571("Slot") & 255;
            if(slot < stacks.size())
            {
                stacks.set(slot, class_1799.fromNbt(entry));
            }
        }
    }
}
