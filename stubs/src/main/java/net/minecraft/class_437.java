// Stand-in for the game's Screen (class_437), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A screen of the client: a title, a size, and widgets drawn over its background. */
public abstract class class_437
{
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title)
    {
        this.field_22785 = title;
    }

    public class_2561 method_25440()
    {
        return this.field_22785;
    }

    /** The game's init(client, width, height): sizes the screen and builds its widgets again. */
    public final void method_25423(class_310 client, int width, int height)
    {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.children.clear();
        this.method_25426();
    }

    protected void method_25426()
    {
    }

    /** The background, then each widget. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        this.method_25420(context, mouseX, mouseY, delta);
        for(class_339 child : this.children)
        {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** The darkened world behind an in-game screen. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta)
    {
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
    }

    protected <T extends class_339> T method_37063(T widget)
    {
        this.children.add(widget);
        return widget;
    }

    public List<class_339> method_25396()
    {
        return this.children;
    }

    /** A click: the first widget under the mouse that takes it. */
    public boolean method_25402(double mouseX, double mouseY, int button)
    {
        for(class_339 child : List.copyOf(this.children))
        {
            if(child.method_25402(mouseX, mouseY, button))
            {
                return true;
            }
        }
        return false;
    }

    public void method_25419()
    {
        this.field_22787.method_1507(null);
    }

    /** The screen was replaced or closed. */
    public void method_25432()
    {
    }
}
