// Stand-in for the game's PlayerInventory (class_1661), not the game.
package net.minecraft;

/** 36 main slots (0 to 8 the hotbar), the selected hotbar slot and the off hand. */
public class class_1661 implements class_1263
{
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player)
    {
        this.field_7546 = player;
    }

    public class_1799 method_7391()
    {
        return this.field_7547.get(this.field_7545);
    }

    @Override
    public int method_5439()
    {
        // Only the 36 main slots in this stub; the game's size of 41 also counts armor and the off
        // hand.
        return this.field_7547.size();
    }

    @Override
    public class_1799 method_5438(int slot)
    {
        return this.field_7547.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack)
    {
        this.field_7547.set(slot, stack);
    }

    @Override
    public boolean method_5442()
    {
        return this.field_7547.stream().allMatch(class_1799::method_7960) && this.field_7544.get(0).method_7960();
    }

    @Override
    public class_1799 method_5434(int slot, int amount)
    {
        return class_1262.method_5430(this.field_7547, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot)
    {
        return class_1262.method_5428(this.field_7547, slot);
    }

    @Override
    public void method_5431()
    {
    }

    @Override
    public boolean method_5443(class_1657 player)
    {
        // The game accepts any player within 8 blocks of the owner while the owner is not removed;
        // this stub accepts only the owner.
        return player == this.field_7546;
    }

    @Override
    public void method_5448()
    {
        this.field_7547.clear();
        this.field_7544.clear();
    }

    /** The game's insertStack: merges into matching stacks, then the first empty slot; false when nothing fit. */
    public boolean method_7394(class_1799 stack)
    {
        if(stack.method_7960())
        {
            return false;
        }
        if(this.field_7546.method_31549().field_7477)
        {
            stack.method_7939(0);
            return true;
        }
        for(int i = 0; i < this.field_7547.size() && !stack.method_7960(); i++)
        {
            class_1799 current = this.field_7547.get(i);
            if(!current.method_7960() && class_1799.method_31577(current, stack) && current.method_7947() < current.method_7914())
            {
                int moved = Math.min(stack.method_7947(), current.method_7914() - current.method_7947());
                current.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for(int i = 0; i < this.field_7547.size() && !stack.method_7960(); i++)
        {
            if(this.field_7547.get(i).method_7960())
            {
                this.field_7547.set(i, stack.method_7971(stack.method_7947()));
            }
        }
        // The game returns true when any part fit, and in creative it inserts first and discards
        // only what is left; this stub returns true only when all of it fit.
        return stack.method_7960();
    }

    /** The game's offerOrDrop: what does not fit is dropped at the player. */
    public void method_7398(class_1799 stack)
    {
        if(!this.method_7394(stack) && !stack.method_7960())
        {
            this.field_7546.method_7328(stack, false);
        }
    }
}
