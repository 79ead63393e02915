// Stand-in for the game's Slot (class_1735), not the game.
package net.minecraft;

/** One slot of a menu: an index into an inventory and where the screen draws it. */
public class class_1735
{
    public final class_1263 field_7871;
    private final int index;
    public final int field_7873;
    public final int field_7872;
    /** The slot's number in its menu. */
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y)
    {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677()
    {
        return this.field_7871.method_5438(this.index);
    }

    public boolean method_7681()
    {
        return !this.method_7677().method_7960();
    }

    public void method_7673(class_1799 stack)
    {
        this.field_7871.method_5447(this.index, stack);
        this.method_7668();
    }

    public void method_7668()
    {
        this.field_7871.method_5431();
    }

    public boolean method_7680(class_1799 stack)
    {
        return this.field_7871.method_5437(this.index, stack);
    }

    public int method_7676(class_1799 stack)
    {
        return Math.min(this.field_7871.method_5444(), stack.method_7914());
    }

    public class_1799 method_7671(int amount)
    {
        return this.field_7871.method_5434(this.index, amount);
    }

    /** The game's insertStack: as much of the stack as the slot takes; returns what is left. */
    public class_1799 method_32756(class_1799 stack)
    {
        if(stack.method_7960() || !this.method_7680(stack))
        {
            return stack;
        }
        class_1799 current = this.method_7677();
        int room = this.method_7676(stack) - current.method_7947();
        int moved = Math.min(stack.method_7947(), room);
        if(moved <= 0 || (!current.method_7960() && !class_1799.method_31577(current, stack)))
        {
            return stack;
        }
        if(current.method_7960())
        {
            this.method_7673(stack.method_7971(moved));
        }
        else
        {
            stack.method_7934(moved);
            current.method_7933(moved);
            this.method_7673(current);
        }
        return stack;
    }
}
