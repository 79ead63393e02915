// Stand-in for the game's ButtonWidget (class_4185), not the game.
package net.minecraft;

/** A button: drawn as its box and centred label, pressing runs its action. */
public class class_4185 extends class_339
{
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress)
    {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress)
    {
        return new class_7840(message, onPress);
    }

    public void method_25306()
    {
        this.onPress.onPress(this);
    }

    @Override
    protected void method_25348(double mouseX, double mouseY)
    {
        this.method_25306();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta)
    {
        // This records the message, box and focus in the draw context; the game draws the button
        // sprite and its label instead.
        context.record("button", this.method_25369().method_10851(), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), this.method_25370() ? "focused" : "");
    }

    /** The game's ButtonWidget.PressAction. */
    @FunctionalInterface
    public interface class_4241
    {
        void onPress(class_4185 button);
    }

    /** The game's ButtonWidget.Builder. */
    public static class class_7840
    {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 onPress)
        {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height)
        {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431()
        {
            return new class_4185(this.x, this.y, this.width, this.height, this.message, this.onPress);
        }
    }
}
