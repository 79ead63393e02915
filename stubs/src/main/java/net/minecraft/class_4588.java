// Stand-in for the game's VertexConsumer (class_4588), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Takes vertices for one layer; every fourth vertex closes a quad, which is recorded in the
 * provider with its corners (block-local), texture coordinates and normal.
 */
public class class_4588
{
    private final class_1921 layer;
    private final class_4597 provider;
    private final List<String> corners = new ArrayList<>();
    private final List<String> uvs = new ArrayList<>();
    private Matrix4f matrix;

    class_4588(class_1921 layer, class_4597 provider)
    {
        this.layer = layer;
        this.provider = provider;
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z)
    {
        this.matrix = new Matrix4f(matrix);
        Vector3f at = matrix.transformPosition(new Vector3f(x, y, z));
        this.corners.add(String.format(Locale.ROOT, "(%.3f %.3f %.3f)", at.x + 0.0F, at.y + 0.0F, at.z + 0.0F));
        return this;
    }

    public class_4588 method_1336(int red, int green, int blue, int alpha)
    {
        return this;
    }

    public class_4588 method_22913(float u, float v)
    {
        this.uvs.add(String.format(Locale.ROOT, "(%.0f %.0f)", u, v));
        return this;
    }

    public class_4588 method_22922(int overlay)
    {
        return this;
    }

    public class_4588 method_60803(int light)
    {
        return this;
    }

    /** The normal is the vertex's last element: a quad is recorded once its fourth vertex has one. */
    public class_4588 method_22914(float x, float y, float z)
    {
        if(this.corners.size() == 4)
        {
            Vector3f normal = this.matrix.transformDirection(new Vector3f(x, y, z)).normalize();
            this.provider.record(String.format(Locale.ROOT, "quad %s corners %s uv %s normal (%.0f %.0f %.0f)", this.layer, String.join(" ", this.corners), String.join(" ", this.uvs), normal.x + 0.0F, normal.y + 0.0F, normal.z + 0.0F), this.matrix);
            this.corners.clear();
            this.uvs.clear();
        }
        return this;
    }
}
