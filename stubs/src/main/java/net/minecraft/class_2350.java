// Stand-in for the game's Direction (class_2350), not the game.
package net.minecraft;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/** The six block faces. Horizontal index: south 0, west 1, north 2, east 3. */
public enum class_2350 implements class_3542
{
    field_11033("down", 0, 1, -1, class_2350.class_2351.field_11052, class_2350.class_2352.field_11060, 0, -1, 0),
    field_11036("up", 1, 0, -1, class_2350.class_2351.field_11052, class_2350.class_2352.field_11056, 0, 1, 0),
    field_11043("north", 2, 3, 2, class_2350.class_2351.field_11051, class_2350.class_2352.field_11060, 0, 0, -1),
    field_11035("south", 3, 2, 0, class_2350.class_2351.field_11051, class_2350.class_2352.field_11056, 0, 0, 1),
    field_11039("west", 4, 5, 1, class_2350.class_2351.field_11048, class_2350.class_2352.field_11060, -1, 0, 0),
    field_11034("east", 5, 4, 3, class_2350.class_2351.field_11048, class_2350.class_2352.field_11056, 1, 0, 0);

    private static final class_2350[] BY_HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

    private final String name;
    private final int id;
    private final int oppositeId;
    private final int horizontal;
    private final class_2351 axis;
    private final class_2352 axisDirection;
    private final class_2382 vector;

    class_2350(String name, int id, int oppositeId, int horizontal, class_2351 axis, class_2352 axisDirection, int x, int y, int z)
    {
        this.name = name;
        this.id = id;
        this.oppositeId = oppositeId;
        this.horizontal = horizontal;
        this.axis = axis;
        this.axisDirection = axisDirection;
        this.vector = new class_2382(x, y, z);
    }

    public int method_10146()
    {
        return this.id;
    }

    public static class_2350 method_10143(int id)
    {
        return values()[Math.floorMod(id, 6)];
    }

    /** -1 for up and down. */
    public int method_10161()
    {
        return this.horizontal;
    }

    public static class_2350 method_10139(int horizontal)
    {
        return BY_HORIZONTAL[Math.floorMod(horizontal, 4)];
    }

    /** The horizontal direction a yaw in degrees faces (0 south, 90 west, 180 north, 270 east). */
    public static class_2350 method_10150(double rotation)
    {
        return method_10139(class_3532.method_15357(rotation / 90.0 + 0.5));
    }

    /** The yaw in degrees this horizontal direction faces; up and down give 0. */
    public float method_10144()
    {
        // The game masks the horizontal index with 3 instead of testing for -1, so there up and
        // down give 270 rather than 0.
        return this.horizontal < 0 ? 0.0F : this.horizontal * 90;
    }

    public class_2350 method_10153()
    {
        return values()[this.oppositeId];
    }

    /** North, east, south, west, seen from above. */
    public class_2350 method_10170()
    {
        if(this.horizontal < 0)
        {
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
        return method_10139(this.horizontal + 1);
    }

    public class_2350 method_10160()
    {
        if(this.horizontal < 0)
        {
            throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
        return method_10139(this.horizontal + 3);
    }

    public int method_10148()
    {
        return this.vector.method_10263();
    }

    public int method_10164()
    {
        return this.vector.method_10264();
    }

    public int method_10165()
    {
        return this.vector.method_10260();
    }

    public class_2382 method_10163()
    {
        return this.vector;
    }

    public class_2351 method_10166()
    {
        return this.axis;
    }

    public class_2352 method_10171()
    {
        return this.axisDirection;
    }

    public static class_2350 method_10169(class_2351 axis, class_2352 axisDirection)
    {
        for(class_2350 direction : values())
        {
            if(direction.axis == axis && direction.axisDirection == axisDirection)
            {
                return direction;
            }
        }
        throw new IllegalArgumentException("No such direction: " + axis + " " + axisDirection);
    }

    public String method_10151()
    {
        return this.name;
    }

    @Nullable
    public static class_2350 method_10168(@Nullable String name)
    {
        for(class_2350 direction : values())
        {
            if(direction.name.equals(name))
            {
                return direction;
            }
        }
        return null;
    }

    @Override
    public String method_15434()
    {
        return this.name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }

    /** The game's Direction.Axis. */
    public enum class_2351 implements class_3542, Predicate<class_2350>
    {
        field_11048("x"),
        field_11052("y"),
        field_11051("z");

        private final String name;

        class_2351(String name)
        {
            this.name = name;
        }

        @Override
        public boolean test(@Nullable class_2350 direction)
        {
            return direction != null && direction.method_10166() == this;
        }

        @Override
        public String method_15434()
        {
            return this.name;
        }

        @Override
        public String toString()
        {
            return this.name;
        }
    }

    /** The game's Direction.AxisDirection. */
    public enum class_2352
    {
        field_11056(1, "Towards positive"),
        field_11060(-1, "Towards negative");

        private final int offset;
        private final String description;

        class_2352(int offset, String description)
        {
            this.offset = offset;
            this.description = description;
        }

        public int method_10181()
        {
            return this.offset;
        }

        @Override
        public String toString()
        {
            return this.description;
        }
    }

    /** The game's Direction.Type: the horizontal four (north, east, south, west) or up and down. */
    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350>
    {
        field_11062(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039),
        field_11064(class_2350.field_11036, class_2350.field_11033);

        private final List<class_2350> directions;

        class_2353(class_2350... directions)
        {
            this.directions = List.of(directions);
        }

        @Override
        public boolean test(@Nullable class_2350 direction)
        {
            return direction != null && this.directions.contains(direction);
        }

        @Override
        public Iterator<class_2350> iterator()
        {
            return this.directions.iterator();
        }
    }
}
