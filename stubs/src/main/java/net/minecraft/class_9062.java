// Stand-in for the game's ItemActionResult (class_9062), not the game.
package net.minecraft;

public enum class_9062
{
    field_47728, // SUCCESS
    field_47729, // CONSUME
    field_47731, // PASS_TO_DEFAULT_BLOCK_INTERACTION
    field_47732, // SKIP_DEFAULT_BLOCK_INTERACTION
    field_47733; // FAIL

    public static class_9062 method_55644(boolean swingHand)
    {
        return swingHand ? field_47728 : field_47729;
    }

    public class_1269 toActionResult()
    {
        return switch(this) {
            case field_47728 -> class_1269.field_5812;
            case field_47729 -> class_1269.field_21466;
            case field_47733 -> class_1269.field_5814;
            default -> class_1269.field_5811;
        };
    }
}
