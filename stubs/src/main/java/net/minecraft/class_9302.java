// Stand-in for the game's WrittenBookContentComponent (class_9302), not the game.
package net.minecraft;

import java.util.List;

/** The pages of a signed book, as texts (the stand-in keeps no title, author or generation). */
public record class_9302(List<class_9262<class_2561>> comp_2422)
{
    @Override
    public String toString()
    {
        return "pages " + this.comp_2422.stream().map(page -> page.comp_2369().getString()).toList();
    }
}
