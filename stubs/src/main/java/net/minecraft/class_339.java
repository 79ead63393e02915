// Stand-in for the game's ClickableWidget (class_339), not the game.
package net.minecraft;

/** A widget with a box and a label that a left click inside presses. */
public abstract class class_339
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    private boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426()
    {
        return this.x;
    }

    public int method_46427()
    {
        return this.y;
    }

    public int method_25368()
    {
        return this.width;
    }

    public int method_25364()
    {
        return this.height;
    }

    public class_2561 method_25369()
    {
        return this.message;
    }

    public void method_25365(boolean focused)
    {
        this.focused = focused;
    }

    public boolean method_25370()
    {
        return this.focused;
    }

    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta)
    {
        this.method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /**
     * Only the button and the box are checked here; the game's widget also has to be active and
     * visible, and it plays its click sound before onClick.
     */
    public boolean method_25402(double mouseX, double mouseY, int button)
    {
        if(button != 0 || mouseX < this.x || mouseY < this.y || mouseX >= this.x + this.width || mouseY >= this.y + this.height)
        {
            return false;
        }
        this.method_25348(mouseX, mouseY);
        return true;
    }

    protected abstract void method_25348(double mouseX, double mouseY);
}
