// Stand-in for the game's TextFieldWidget (class_342), not the game.
package net.minecraft;

/** A one-line text field: its text is cut to its maximum length; a click focuses it. */
public class class_342 extends class_339
{
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text)
    {
        super(x, y, width, height, text);
    }

    public void method_1880(int maxLength)
    {
        this.maxLength = maxLength;
        this.method_1852(this.text);
    }

    public void method_1852(String text)
    {
        this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    public String method_1882()
    {
        return this.text;
    }

    @Override
    protected void method_25348(double mouseX, double mouseY)
    {
        this.method_25365(true);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta)
    {
        context.record("textfield", this.text, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), this.method_25370() ? "focused" : "");
    }
}
