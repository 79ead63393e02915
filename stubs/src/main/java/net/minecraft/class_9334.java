// Stand-in for the game's DataComponentTypes (class_9334), not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Only four component types exist here, where the game has many more and saves book contents
 * through codecs, not as plain string lists.
 */
public class class_9334
{
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
    public static final class_9331<class_9792> field_52175 = new class_9331<>("jukebox_playable");
    public static final class_9331<class_9301> field_49653 = new class_9331<>("writable_book_content",
        book -> writePages(book.comp_2422(), page -> page), nbt -> new class_9301(readPages(nbt, page -> page)));
    public static final class_9331<class_9302> field_49606 = new class_9331<>("written_book_content",
        book -> writePages(book.comp_2422(), class_2561::getString), nbt -> new class_9302(readPages(nbt, class_2561::method_43470)));

    /** A book's pages saved as a list of strings (a written page keeps its plain string). */
    private static <T> class_2499 writePages(List<class_9262<T>> pages, Function<T, String> text)
    {
        class_2499 list = new class_2499();
        pages.forEach(page -> list.add(class_2519.method_23256(text.apply(page.comp_2369()))));
        return list;
    }

    private static <T> List<class_9262<T>> readPages(class_2520 nbt, Function<String, T> page)
    {
        List<class_9262<T>> pages = new ArrayList<>();
        for(class_2520 element : (class_2499) nbt)
        {
            pages.add(class_9262.method_57137(page.apply(element.method_10714())));
        }
        return List.copyOf(pages);
    }
}
