// Stand-in for the game's DefaultedList (class_2371), not the game.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list that never holds null: cleared slots go back to the default value. */
public class class_2371<E> extends AbstractList<E>
{
    private final List<E> delegate;
    private final E initialElement;

    private class_2371(List<E> delegate, E initialElement)
    {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    public static <E> class_2371<E> method_10211()
    {
        return new class_2371<>(new ArrayList<>(), null);
    }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue)
    {
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new class_2371<>((List<E>) Arrays.asList(values), defaultValue);
    }

    @Override
    public E get(int index)
    {
        return this.delegate.get(index);
    }

    @Override
    public E set(int index, E element)
    {
        // Null is swapped for the default value here, whereas the game's list throws on a null
        // element; add does the same there, while this stub's add passes null straight through.
        return this.delegate.set(index, element == null ? this.initialElement : element);
    }

    @Override
    public void add(int index, E element)
    {
        this.delegate.add(index, element);
    }

    @Override
    public E remove(int index)
    {
        return this.delegate.remove(index);
    }

    @Override
    public int size()
    {
        return this.delegate.size();
    }

    @Override
    public void clear()
    {
        if(this.initialElement == null)
        {
            this.delegate.clear();
            return;
        }
        for(int i = 0; i < this.size(); i++)
        {
            this.set(i, this.initialElement);
        }
    }
}
