// Stand-in for the game's WritableBookContentComponent (class_9301), not the game.
package net.minecraft;

import java.util.List;

/** The pages of a book and quill, as plain strings. */
public record class_9301(List<class_9262<String>> comp_2422)
{
    @Override
    public String toString()
    {
        return "pages " + this.comp_2422.stream().map(class_9262::comp_2369).toList();
    }
}
