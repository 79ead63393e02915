// Stand-in for the game's Properties (class_2741), not the game.
package net.minecraft;

/** The shared block-state properties used here. */
public class class_2741
{
    /** HORIZONTAL_FACING */
    public static final class_2753 field_12481 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    /** WATERLOGGED */
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    /** POWERED */
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    /** LIT */
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    /** OCCUPIED */
    public static final class_2746 field_12528 = class_2746.method_11825("occupied");
    /** BED_PART */
    public static final class_2754<class_2742> field_12483 = class_2754.method_11850("part", class_2742.class);

    private class_2741()
    {
    }
}
