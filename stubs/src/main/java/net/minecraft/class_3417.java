// Stand-in for the game's SoundEvents (class_3417), not the game.
package net.minecraft;

public class class_3417
{
    public static final class_3414 field_14779 = register("item.bottle.fill");
    public static final class_3414 field_14834 = register("item.bucket.empty");
    public static final class_3414 field_15126 = register("item.bucket.fill");
    public static final class_3414 field_15197 = register("entity.item.pickup");
    public static final class_6880<class_3414> field_14725 = registerReference("block.note_block.chime");

    static class_3414 register(String id)
    {
        return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
    }

    static class_6880<class_3414> registerReference(String id)
    {
        class_3414 sound = register(id);
        // This returns a plain lambda, not the registry entry reference that the game's
        // SoundEvents hands back.
        return () -> sound;
    }
}
