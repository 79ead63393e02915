// Stand-in for the game's MatrixStack (class_4587), not the game.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * A stack of JOML transforms. What is drawn into it (items, quads, text) is recorded with the
 * transform it was drawn at, which is how the stand-in shows a renderer's work.
 */
public class class_4587
{
    private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));
    private final List<Drawn> drawn = new ArrayList<>();

    public void method_22903()
    {
        this.stack.push(new Matrix4f(this.stack.peek()));
    }

    public void method_22909()
    {
        this.stack.pop();
    }

    public void method_22904(double x, double y, double z)
    {
        this.stack.peek().translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z)
    {
        this.stack.peek().scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation)
    {
        this.stack.peek().rotate(rotation);
    }

    public class_4665 method_23760()
    {
        return new class_4665(this.stack.peek());
    }

    /** A vertex-consumer provider that records what is drawn into it in this stack's list. */
    public class_4597 vertexConsumers()
    {
        return new class_4597()
        {
            @Override
            public void record(String what, Matrix4f transform)
            {
                class_4587.this.drawn.add(new Drawn(what, new Matrix4f(transform)));
            }
        };
    }

    /** Records something drawn at the current transform. */
    public void record(String what)
    {
        this.drawn.add(new Drawn(what, new Matrix4f(this.stack.peek())));
    }

    public List<Drawn> drawn()
    {
        return this.drawn;
    }

    /** The game's MatrixStack.Entry: the current transform. */
    public static final class class_4665
    {
        private final Matrix4f position;

        class_4665(Matrix4f position)
        {
            this.position = position;
        }

        public Matrix4f method_23761()
        {
            return this.position;
        }
    }

    /** One thing drawn, and where its own origin and unit axes ended up. */
    public record Drawn(String what, Matrix4f transform)
    {
        public Vector3f origin()
        {
            return this.transform.transformPosition(new Vector3f());
        }

        public Vector3f axis(float x, float y, float z)
        {
            return this.transform.transformDirection(new Vector3f(x, y, z));
        }

        @Override
        public String toString()
        {
            return this.what + " at " + text(this.origin()) + " x->" + text(this.axis(1, 0, 0)) + " y->" + text(this.axis(0, 1, 0)) + " z->" + text(this.axis(0, 0, 1));
        }

        private static String text(Vector3f v)
        {
            return String.format(Locale.ROOT, "(%.3f %.3f %.3f)", v.x + 0.0F, v.y + 0.0F, v.z + 0.0F).replace("-0.000", "0.000");
        }
    }
}
