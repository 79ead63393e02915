// Stand-in for the game's ParticleTypes (class_2398), not the game.
package net.minecraft;

public class class_2398
{
    public static final class_2400 field_18306 = class_2378.method_10230(class_7923.field_41180, class_2960.method_60656("falling_water"), new class_2400(false));
    public static final class_2400 field_11251 = class_2378.method_10230(class_7923.field_41180, class_2960.method_60656("smoke"), new class_2400(false));
}
