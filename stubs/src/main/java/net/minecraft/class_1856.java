// Stand-in for the game's Ingredient (class_1856), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/** The items a recipe slot accepts. The empty ingredient accepts only an empty stack. */
public final class class_1856
{
    public static final class_1856 field_9017 = new class_1856(List.of());

    private final List<class_1792> items;

    private class_1856(List<class_1792> items)
    {
        this.items = items;
    }

    public boolean method_8093(class_1799 stack)
    {
        return this.items.isEmpty() ? stack.method_7960() : this.items.contains(stack.method_7909());
    }

    public boolean method_8103()
    {
        return this.items.isEmpty();
    }

    /** Reads {"item": id} or a list of them, as recipe files write an ingredient. */
    public static class_1856 fromJson(JsonElement json)
    {
        List<class_1792> items = new ArrayList<>();
        for(JsonElement entry : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json))
        {
            JsonObject object = entry.getAsJsonObject();
            class_2960 id = class_2960.method_60654(object.get("item").getAsString());
            class_1792 item = class_7923.field_41178.method_10223(id);
            if(item == null)
            {
                throw new JsonParseException("Unknown item '" + id + "'");
            }
            items.add(item);
        }
        return new class_1856(List.copyOf(items));
    }

    @Override
    public String toString()
    {
        return this.items.toString();
    }
}
