// Stand-in for the game's ItemStack (class_1799), not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import org.jetbrains.annotations.Nullable;

/** An item, a count, a damage value and the components it carries. */
public final class class_1799
{
    public static final class_1799 field_8037 = new class_1799(null, 0);

    @Nullable
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item)
    {
        this(item, 1);
    }

    public class_1799(@Nullable class_1935 item, int count)
    {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        if(this.item != null)
        {
            this.components.putAll(this.item.defaultComponents());
        }
    }

    public boolean method_7960()
    {
        return this == field_8037 || this.item == null || this.item == class_1802.field_8162 || this.count <= 0;
    }

    public class_1792 method_7909()
    {
        return this.method_7960() ? class_1802.field_8162 : this.item;
    }

    public boolean method_31574(class_1792 item)
    {
        return this.method_7909() == item;
    }

    public int method_7947()
    {
        return this.method_7960() ? 0 : this.count;
    }

    public void method_7939(int count)
    {
        this.count = count;
    }

    public void method_7933(int amount)
    {
        this.method_7939(this.count + amount);
    }

    public void method_7934(int amount)
    {
        this.method_7933(-amount);
    }

    /** The game's decrementUnlessCreative. */
    public void method_57008(int amount, @Nullable class_1309 entity)
    {
        if(!(entity instanceof class_1657 player) || !player.method_31549().field_7477)
        {
            this.method_7934(amount);
        }
    }

    public class_1799 method_7971(int amount)
    {
        int taken = Math.min(amount, this.method_7947());
        class_1799 split = this.method_46651(taken);
        this.method_7934(taken);
        return split;
    }

    public class_1799 method_7972()
    {
        return this.method_46651(this.count);
    }

    public class_1799 method_46651(int count)
    {
        if(this.method_7960())
        {
            return field_8037;
        }
        class_1799 copy = new class_1799(this.item, count);
        copy.damage = this.damage;
        copy.components.clear();
        copy.components.putAll(this.components);
        return copy;
    }

    public int method_7914()
    {
        return this.method_7909().getMaxCount();
    }

    /**
     * The game's isStackable also needs the stack to be undamaged; this stub checks only the max
     * count.
     */
    public boolean method_7946()
    {
        return this.method_7914() > 1;
    }

    public int method_7936()
    {
        return this.method_7909().getMaxDamage();
    }

    /**
     * The game also treats a stack with the unbreakable component as not damageable; this stub
     * looks only at the item's max damage.
     */
    public boolean method_7963()
    {
        return this.method_7936() > 0;
    }

    public int method_7919()
    {
        return this.damage;
    }

    public void method_7974(int damage)
    {
        this.damage = Math.max(0, Math.min(damage, this.method_7936()));
    }

    public boolean method_7986()
    {
        return this.method_7963() && this.damage > 0;
    }

    /** The game's damage(amount, world, player, breakCallback): wears the stack, breaking it at its max. */
    public void method_7956(int amount, class_3218 world, @Nullable class_3222 player, Consumer<class_1792> breakCallback)
    {
        if(!this.method_7963() || (player != null && player.method_31549().field_7477))
        {
            return;
        }
        // Unlike the game, enchantments such as Unbreaking do not change the amount here, and no
        // durability criterion is triggered.
        int newDamage = this.damage + amount;
        this.method_7974(newDamage);
        if(newDamage >= this.method_7936())
        {
            class_1792 item = this.method_7909();
            this.method_7934(1);
            breakCallback.accept(item);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T method_57824(class_9331<? extends T> type)
    {
        return (T) this.components.get(type);
    }

    public boolean method_57826(class_9331<?> type)
    {
        return this.components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T method_57379(class_9331<? super T> type, @Nullable T value)
    {
        return (T) (value == null ? this.components.remove(type) : this.components.put(type, value));
    }

    /** The game's getComponentChanges: the components this stack carries. */
    public class_9326 method_57380()
    {
        // The game's changes hold only what differs from the item's defaults and include damage;
        // this stub passes every component, defaults too, and leaves damage out.
        return new class_9326(this.components);
    }

    /** The game's applyChanges: takes on the given components. */
    public void method_59692(class_9326 changes)
    {
        this.components.putAll(changes.changes);
    }

    public Map<class_9331<?>, Object> components()
    {
        return this.components;
    }

    public static boolean method_7984(class_1799 left, class_1799 right)
    {
        return left.method_7947() == right.method_7947() && method_31577(left, right);
    }

    /** The game's areItemsAndComponentsEqual. */
    public static boolean method_31577(class_1799 left, class_1799 right)
    {
        return left.method_7909() == right.method_7909() && left.damage == right.damage && left.components.equals(right.components);
    }

    /** The stack as saved: item id, count, damage and the components whose types say how to save them. */
    public class_2487 toNbt()
    {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(this.method_7909())));
        nbt.method_10569("count", this.method_7947());
        if(this.damage > 0)
        {
            nbt.method_10569("damage", this.damage);
        }
        class_2487 components = new class_2487();
        this.components.forEach((type, value) -> {
            if(type.saved())
            {
                components.method_10566(type.toString(), type.write(value));
            }
        });
        if(!components.method_10546())
        {
            nbt.method_10566("components", components);
        }
        return nbt;
    }

    /** A stack read back from toNbt; empty for an unknown item. */
    public static class_1799 fromNbt(class_2487 nbt)
    {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("id")));
        if(item == null)
        {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, nbt.method_10550("count"));
        stack.damage = nbt.method_10550("damage");
        class_2487 components = nbt.method_10562("components");
        for(String name : components.method_10541())
        {
            class_9331<?> type = class_9331.byName(name);
            if(type != null && type.saved())
            {
                stack.components.put(type, type.read(components.method_10580(name)));
            }
        }
        return stack;
    }

    /** A stack as recipe files write one: {"id": item, "count": n}, count 1 when left out. */
    public static class_1799 fromJson(JsonObject json)
    {
        class_2960 id = class_2960.method_60654(json.get("id").getAsString());
        class_1792 item = class_7923.field_41178.method_10223(id);
        if(item == null)
        {
            throw new JsonParseException("Unknown item '" + id + "'");
        }
        return new class_1799(item, json.has("count") ? json.get("count").getAsInt() : 1);
    }

    public class_2561 method_7964()
    {
        // The game gives the custom name or the item's translated name; this stub gives the item's
        // registry id as literal text.
        class_2960 id = class_7923.field_41178.method_10221(this.method_7909());
        return class_2561.method_43470(id == null ? "?" : id.toString());
    }

    @Override
    public String toString()
    {
        if(this.method_7960())
        {
            return "empty";
        }
        StringBuilder text = new StringBuilder().append(this.count).append(' ').append(this.item);
        if(this.damage > 0)
        {
            text.append(" damage=").append(this.damage);
        }
        this.components.forEach((type, value) -> text.append(' ').append(type).append('=').append(value));
        return text.toString();
    }
}
