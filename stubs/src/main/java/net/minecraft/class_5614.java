// Stand-in for the game's BlockEntityRendererFactory (class_5614), not the game.
package net.minecraft;

/** Makes a block entity's renderer from what the client hands renderers. */
@FunctionalInterface
public interface class_5614<T extends class_2586>
{
    class_827<T> create(class_5615 context);

    /** The game's BlockEntityRendererFactory.Context. */
    class class_5615
    {
        private final class_918 itemRenderer;
        private final class_327 textRenderer;

        public class_5615(class_918 itemRenderer, class_327 textRenderer)
        {
            this.itemRenderer = itemRenderer;
            this.textRenderer = textRenderer;
        }

        public class_918 method_43335()
        {
            return this.itemRenderer;
        }

        public class_327 method_32143()
        {
            return this.textRenderer;
        }
    }
}
