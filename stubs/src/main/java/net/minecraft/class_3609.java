// Stand-in for the game's FlowableFluid (class_3609), not the game.
package net.minecraft;

/** A fluid with a source form and a flowing form; the stand-in's fluids do not spread. */
public abstract class class_3609 extends class_3611
{
    /** The game's getFlowing: the flowing form of this fluid. */
    public abstract class_3611 method_15750();
}
