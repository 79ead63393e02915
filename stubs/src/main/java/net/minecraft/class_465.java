// Stand-in for the game's HandledScreen (class_465), not the game.
package net.minecraft;

/**
 * The screen of a menu: a panel of field_2792 x field_2779 centred on the screen at field_2776,
 * field_2800, the menu's slots and labels drawn relative to it.
 */
public abstract class class_465<T extends class_1703> extends class_437
{
    protected final T field_2797;
    protected final class_2561 field_29347;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25267;
    protected int field_25268;
    protected int field_25269;
    protected int field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title)
    {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = this.field_2779 - 94;
    }

    public T method_17577()
    {
        return this.field_2797;
    }

    @Override
    protected void method_25426()
    {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /** The background and widgets, then the slots' items and the labels over the panel. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        super.method_25394(context, mouseX, mouseY, delta);
        context.push(this.field_2776, this.field_2800);
        for(class_1735 slot : this.field_2797.field_7761)
        {
            if(slot.method_7681())
            {
                context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
            }
        }
        this.method_2388(context, mouseX, mouseY);
        context.pop();
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta)
    {
        super.method_25420(context, mouseX, mouseY, delta);
        this.method_2389(context, delta, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY)
    {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /** The name of the stack under the mouse, if any. */
    protected void method_2380(class_332 context, int x, int y)
    {
        for(class_1735 slot : this.field_2797.field_7761)
        {
            int left = this.field_2776 + slot.field_7873, top = this.field_2800 + slot.field_7872;
            if(slot.method_7681() && x >= left && y >= top && x < left + 16 && y < top + 16)
            {
                context.method_51439(this.field_22793, slot.method_7677().method_7964(), x, y, 0xFFFFFF, true);
            }
        }
    }

    /** Closing the screen closes the menu (the player tells the server). */
    @Override
    public void method_25419()
    {
        this.field_22787.field_1724.method_7346();
    }

    @Override
    public void method_25432()
    {
        if(this.field_22787.field_1724 != null)
        {
            this.field_2797.method_7595(this.field_22787.field_1724);
        }
    }
}
