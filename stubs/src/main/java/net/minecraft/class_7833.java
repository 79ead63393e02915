// Stand-in for the game's RotationAxis (class_7833), not the game.
package net.minecraft;

import org.joml.Quaternionf;

/** A rotation about one axis through the origin, as a JOML quaternion. */
@FunctionalInterface
public interface class_7833
{
    /** NEGATIVE_X */
    class_7833 field_40713 = radians -> new Quaternionf().rotationX(-radians);
    /** POSITIVE_X */
    class_7833 field_40714 = radians -> new Quaternionf().rotationX(radians);
    /** NEGATIVE_Y */
    class_7833 field_40715 = radians -> new Quaternionf().rotationY(-radians);
    /** POSITIVE_Y */
    class_7833 field_40716 = radians -> new Quaternionf().rotationY(radians);
    /** NEGATIVE_Z */
    class_7833 field_40717 = radians -> new Quaternionf().rotationZ(-radians);
    /** POSITIVE_Z */
    class_7833 field_40718 = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees)
    {
        return this.rotation((float)Math.toRadians(degrees));
    }
}
