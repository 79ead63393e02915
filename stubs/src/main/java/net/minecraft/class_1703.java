// Stand-in for the game's ScreenHandler (class_1703), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import standin.Game;
import standin.Loopback;

/**
 * A menu: slots over inventories and int properties. The server's copy sends what changed in its
 * slots and properties to the client's copy with the same sync id (method_7623).
 */
public abstract class class_1703
{
    @Nullable
    private final class_3917<?> type;
    public final int field_7763;
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final List<class_1799> trackedStacks = new ArrayList<>();
    private final List<class_3913> properties = new ArrayList<>();
    private final List<Integer> trackedProperties = new ArrayList<>();
    /** Stand-in: the server player whose client this menu syncs to, set when it opens; null on the client. */
    @Nullable
    public class_3222 viewer;

    protected class_1703(@Nullable class_3917<?> type, int syncId)
    {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358()
    {
        if(this.type == null)
        {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return this.type;
    }

    protected class_1735 method_7621(class_1735 slot)
    {
        slot.field_7874 = this.field_7761.size();
        this.field_7761.add(slot);
        this.trackedStacks.add(null);
        return slot;
    }

    protected void method_17360(class_3913 delegate)
    {
        this.properties.add(delegate);
        for(int i = 0; i < delegate.method_17389(); i++)
        {
            this.trackedProperties.add(null);
        }
    }

    public class_1735 method_7611(int index)
    {
        return this.field_7761.get(index);
    }

    /** The game's quickMove: a shift-click on the slot; returns what moved, empty when nothing did. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** The menu closed for the player (both sides). */
    public void method_7595(class_1657 player)
    {
    }

    /** The game's insertItem: merges into matching stacks of start..end, then fills empty slots; true if any moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast)
    {
        boolean moved = false;
        for(int pass = 0; pass < 2 && !stack.method_7960(); pass++)
        {
            for(int n = 0; n < end - start && !stack.method_7960(); n++)
            {
                class_1735 slot = this.field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 current = slot.method_7677();
                if(pass == 0 ? !current.method_7960() && class_1799.method_31577(current, stack) : current.method_7960() && slot.method_7680(stack))
                {
                    int before = stack.method_7947();
                    slot.method_32756(stack);
                    moved |= stack.method_7947() != before;
                }
            }
        }
        return moved;
    }

    /** Server: sends each slot and property that changed since the last call to the client's copy of this menu. */
    public void method_7623()
    {
        if(this.viewer == null)
        {
            return;
        }
        for(int i = 0; i < this.field_7761.size(); i++)
        {
            class_1799 stack = this.field_7761.get(i).method_7677();
            class_1799 tracked = this.trackedStacks.get(i);
            if(tracked == null || !class_1799.method_7984(tracked, stack))
            {
                class_1799 copy = stack.method_7972();
                this.trackedStacks.set(i, copy);
                int index = i;
                Loopback.toClient(() -> this.onClient(menu -> menu.method_7611(index).method_7673(copy.method_7972())));
            }
        }
        int index = 0;
        for(class_3913 delegate : this.properties)
        {
            for(int i = 0; i < delegate.method_17389(); i++, index++)
            {
                int value = delegate.method_17390(i);
                Integer tracked = this.trackedProperties.get(index);
                if(tracked == null || tracked != value)
                {
                    this.trackedProperties.set(index, value);
                    int id = index;
                    Loopback.toClient(() -> this.onClient(menu -> menu.method_7606(id, value)));
                }
            }
        }
    }

    private void onClient(java.util.function.Consumer<class_1703> action)
    {
        class_1703 menu = Game.clientPlayer().field_7512;
        if(menu != null && menu.field_7763 == this.field_7763)
        {
            action.accept(menu);
        }
    }

    /** Client: a property's value from the server; index counts across the delegates in the order added. */
    public void method_7606(int index, int value)
    {
        for(class_3913 delegate : this.properties)
        {
            if(index < delegate.method_17389())
            {
                delegate.method_17391(index, value);
                return;
            }
            index -= delegate.method_17389();
        }
    }

    /**
     * Stand-in: the player's click that puts their held stack into the slot, as much as it takes;
     * with an empty hand, the click takes the slot's stack into the hand.
     */
    public void insertHeld(class_1657 player, int index)
    {
        class_1799 held = player.method_6047();
        class_1735 slot = this.field_7761.get(index);
        player.method_6122(class_1268.field_5808, held.method_7960() ? slot.method_7671(slot.method_7677().method_7947()) : slot.method_32756(held));
    }
}
