// Stand-in for the game's VoxelShapes (class_259), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Builds shapes. A union keeps both box lists; the other combinations cut space into the grid of
 * every box coordinate, decide each cell with the function and merge the cells back into boxes.
 */
public final class class_259
{
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)));

    private class_259()
    {
    }

    public static class_265 method_1073()
    {
        return EMPTY;
    }

    public static class_265 method_1077()
    {
        return FULL_CUBE;
    }

    /** A box; one with no volume gives the empty shape. */
    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        // A side of exactly zero length gives the empty shape here; the game also gives the empty
        // shape when any side is shorter than 1.0E-7.
        if(minX > maxX || minY > maxY || minZ > maxZ)
        {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        if(minX == maxX || minY == maxY || minZ == maxZ)
        {
            return EMPTY;
        }
        return new class_265(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    public static class_265 method_1078(class_238 box)
    {
        return method_1081(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324);
    }

    /**
     * This stub only joins the two box lists, so overlapping or repeated boxes stay in the result;
     * the game's union combines with OR and simplifies.
     */
    public static class_265 method_1084(class_265 first, class_265 second)
    {
        if(first.method_1110())
        {
            return second;
        }
        if(second.method_1110())
        {
            return first;
        }
        List<class_238> boxes = new ArrayList<>(first.method_1090());
        boxes.addAll(second.method_1090());
        return new class_265(boxes);
    }

    public static class_265 method_17786(class_265 first, class_265... others)
    {
        class_265 result = first;
        for(class_265 other : others)
        {
            result = method_1084(result, other);
        }
        return result;
    }

    public static class_265 method_1082(class_265 first, class_265 second, class_247 function)
    {
        return combineOnGrid(first, second, function);
    }

    /**
     * This stub merges the cells into boxes here too, just as method_1082 does; the game's
     * method_1072 skips that simplify step.
     */
    public static class_265 method_1072(class_265 first, class_265 second, class_247 function)
    {
        return combineOnGrid(first, second, function);
    }

    private static class_265 combineOnGrid(class_265 first, class_265 second, class_247 function)
    {
        if(function.apply(false, false))
        {
            throw new IllegalArgumentException("A function true outside both shapes makes an unbounded shape");
        }
        TreeSet<Double> xSet = new TreeSet<>();
        TreeSet<Double> ySet = new TreeSet<>();
        TreeSet<Double> zSet = new TreeSet<>();
        for(class_265 shape : List.of(first, second))
        {
            for(class_238 box : shape.method_1090())
            {
                xSet.add(box.field_1323);
                xSet.add(box.field_1320);
                ySet.add(box.field_1322);
                ySet.add(box.field_1325);
                zSet.add(box.field_1321);
                zSet.add(box.field_1324);
            }
        }
        if(xSet.size() < 2)
        {
            return EMPTY;
        }
        double[] xs = toArray(xSet);
        double[] ys = toArray(ySet);
        double[] zs = toArray(zSet);
        boolean[][][] inFirst = fill(first, xs, ys, zs);
        boolean[][][] inSecond = fill(second, xs, ys, zs);
        boolean[][][] cells = new boolean[xs.length - 1][ys.length - 1][zs.length - 1];
        for(int i = 0; i < xs.length - 1; i++)
        {
            for(int j = 0; j < ys.length - 1; j++)
            {
                for(int k = 0; k < zs.length - 1; k++)
                {
                    cells[i][j][k] = function.apply(inFirst[i][j][k], inSecond[i][j][k]);
                }
            }
        }
        return new class_265(merge(cells, xs, ys, zs));
    }

    private static double[] toArray(TreeSet<Double> values)
    {
        double[] array = new double[values.size()];
        int index = 0;
        for(double value : values)
        {
            array[index++] = value;
        }
        return array;
    }

    private static boolean[][][] fill(class_265 shape, double[] xs, double[] ys, double[] zs)
    {
        boolean[][][] cells = new boolean[xs.length - 1][ys.length - 1][zs.length - 1];
        for(class_238 box : shape.method_1090())
        {
            int x0 = Arrays.binarySearch(xs, box.field_1323);
            int x1 = Arrays.binarySearch(xs, box.field_1320);
            int y0 = Arrays.binarySearch(ys, box.field_1322);
            int y1 = Arrays.binarySearch(ys, box.field_1325);
            int z0 = Arrays.binarySearch(zs, box.field_1321);
            int z1 = Arrays.binarySearch(zs, box.field_1324);
            for(int i = x0; i < x1; i++)
            {
                for(int j = y0; j < y1; j++)
                {
                    for(int k = z0; k < z1; k++)
                    {
                        cells[i][j][k] = true;
                    }
                }
            }
        }
        return cells;
    }

    /** Greedy merge: each free filled cell grows along z, then y, then x, as far as all are free and filled. */
    private static List<class_238> merge(boolean[][][] cells, double[] xs, double[] ys, double[] zs)
    {
        int nx = xs.length - 1;
        int ny = ys.length - 1;
        int nz = zs.length - 1;
        boolean[][][] used = new boolean[nx][ny][nz];
        List<class_238> boxes = new ArrayList<>();
        for(int i = 0; i < nx; i++)
        {
            for(int j = 0; j < ny; j++)
            {
                for(int k = 0; k < nz; k++)
                {
                    if(!cells[i][j][k] || used[i][j][k])
                    {
                        continue;
                    }
                    int k2 = k + 1;
                    while(k2 < nz && cells[i][j][k2] && !used[i][j][k2])
                    {
                        k2++;
                    }
                    int j2 = j + 1;
                    while(j2 < ny && free(cells, used, i, i + 1, j2, j2 + 1, k, k2))
                    {
                        j2++;
                    }
                    int i2 = i + 1;
                    while(i2 < nx && free(cells, used, i2, i2 + 1, j, j2, k, k2))
                    {
                        i2++;
                    }
                    for(int a = i; a < i2; a++)
                    {
                        for(int b = j; b < j2; b++)
                        {
                            for(int c = k; c < k2; c++)
                            {
                                used[a][b][c] = true;
                            }
                        }
                    }
                    boxes.add(new class_238(xs[i], ys[j], zs[k], xs[i2], ys[j2], zs[k2]));
                }
            }
        }
        return boxes;
    }

    private static boolean free(boolean[][][] cells, boolean[][][] used, int i0, int i1, int j0, int j1, int k0, int k1)
    {
        for(int a = i0; a < i1; a++)
        {
            for(int b = j0; b < j1; b++)
            {
                for(int c = k0; c < k1; c++)
                {
                    if(!cells[a][b][c] || used[a][b][c])
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** The game's VoxelShapes.BoxConsumer. */
    @FunctionalInterface
    public interface class_260
    {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}
