package com.mrcrayfish.furniture.world.phys.shapes;

import java.util.Collection;

import net.minecraft.class_238;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;

/**
 * Turns shapes drawn for a block facing east to the other horizontal directions, and joins
 * shapes into one.
 */
public final class VoxelShapeHelper
{
    private VoxelShapeHelper()
    {
    }

    /**
     * The shape, drawn facing east, turned about the block's centre to face the given horizontal
     * direction: east gives it back unchanged, and south, west and north are one, two and three
     * quarter turns clockwise seen from above.
     */
    public static class_265 rotate(class_265 shape, class_2350 direction)
    {
        int turns = (direction.method_10161() + 1) % 4;
        class_265 result = class_259.method_1073();
        for(class_238 box : shape.method_1090())
        {
            double minX = box.field_1323, minZ = box.field_1321, maxX = box.field_1320, maxZ = box.field_1324;
            for(int i = 0; i < turns; i++)
            {
                double oldMinX = minX, oldMaxX = maxX;
                minX = 1.0 - maxZ;
                maxX = 1.0 - minZ;
                minZ = oldMinX;
                maxZ = oldMaxX;
            }
            result = class_259.method_1084(result, class_259.method_1081(minX, box.field_1322, minZ, maxX, box.field_1325, maxZ));
        }
        return result;
    }

    /**
     * The shape, drawn facing east, in all four horizontal facings, indexed by each direction's
     * 2D data value.
     */
    public static class_265[] getRotatedShapes(class_265 shape)
    {
        class_265[] shapes = new class_265[4];
        for(class_2350 direction : class_2350.class_2353.field_11062)
        {
            shapes[direction.method_10161()] = rotate(shape, direction);
        }
        return shapes;
    }

    public static class_265 combineAll(Collection<class_265> shapes)
    {
        class_265 result = class_259.method_1073();
        for(class_265 shape : shapes)
        {
            result = class_259.method_1084(result, shape);
        }
        return result;
    }
}
