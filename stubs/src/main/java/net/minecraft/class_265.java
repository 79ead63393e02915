// Stand-in for the game's VoxelShape (class_265), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** An immutable list of boxes; built by class_259 (VoxelShapes). Boxes may overlap. */
public final class class_265
{
    private final List<class_238> boxes;

    class_265(List<class_238> boxes)
    {
        this.boxes = List.copyOf(boxes);
    }

    public List<class_238> method_1090()
    {
        return this.boxes;
    }

    public boolean method_1110()
    {
        return this.boxes.isEmpty();
    }

    /** The smallest box around every box; an empty shape has none. */
    public class_238 method_1107()
    {
        if(this.boxes.isEmpty())
        {
            throw new UnsupportedOperationException("No bounds for empty shape");
        }
        return new class_238(this.method_1091(class_2350.class_2351.field_11048), this.method_1091(class_2350.class_2351.field_11052), this.method_1091(class_2350.class_2351.field_11051),
                this.method_1105(class_2350.class_2351.field_11048), this.method_1105(class_2350.class_2351.field_11052), this.method_1105(class_2350.class_2351.field_11051));
    }

    /** The lowest coordinate on the axis; positive infinity for an empty shape. */
    public double method_1091(class_2350.class_2351 axis)
    {
        double min = Double.POSITIVE_INFINITY;
        for(class_238 box : this.boxes)
        {
            min = Math.min(min, box.method_1001(axis));
        }
        return min;
    }

    /** The highest coordinate on the axis; negative infinity for an empty shape. */
    public double method_1105(class_2350.class_2351 axis)
    {
        double max = Double.NEGATIVE_INFINITY;
        for(class_238 box : this.boxes)
        {
            max = Math.max(max, box.method_990(axis));
        }
        return max;
    }

    /**
     * The highest coordinate on the axis over the line through the point (first, second), where
     * the point is (y, z) for the x axis, (x, z) for y and (x, y) for z; negative infinity when
     * no box lies on that line.
     */
    public double method_1102(class_2350.class_2351 axis, double first, double second)
    {
        class_2350.class_2351 firstAxis = axis == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11052 : class_2350.class_2351.field_11048;
        class_2350.class_2351 secondAxis = axis == class_2350.class_2351.field_11051 ? class_2350.class_2351.field_11052 : class_2350.class_2351.field_11051;
        double max = Double.NEGATIVE_INFINITY;
        for(class_238 box : this.boxes)
        {
            if(first >= box.method_1001(firstAxis) && first < box.method_990(firstAxis)
                    && second >= box.method_1001(secondAxis) && second < box.method_990(secondAxis))
            {
                max = Math.max(max, box.method_990(axis));
            }
        }
        return max;
    }

    public class_265 method_1096(double x, double y, double z)
    {
        if(this.boxes.isEmpty())
        {
            return this;
        }
        List<class_238> moved = new ArrayList<>(this.boxes.size());
        for(class_238 box : this.boxes)
        {
            moved.add(box.method_989(x, y, z));
        }
        return new class_265(moved);
    }

    public void method_1089(class_259.class_260 consumer)
    {
        for(class_238 box : this.boxes)
        {
            consumer.consume(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324);
        }
    }

    /** The same space as fewer, non-overlapping boxes. */
    public class_265 method_1097()
    {
        return class_259.method_1072(this, class_259.method_1073(), class_247.field_1366);
    }

    @Override
    public String toString()
    {
        return "VoxelShape" + this.boxes;
    }
}
