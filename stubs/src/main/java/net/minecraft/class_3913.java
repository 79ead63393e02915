// Stand-in for the game's PropertyDelegate (class_3913), not the game.
package net.minecraft;

/** Numbered int values a menu keeps in step with the client. */
public interface class_3913
{
    int method_17390(int index);

    void method_17391(int index, int value);

    int method_17389();
}
