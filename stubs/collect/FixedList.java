// Stand-in for the library's immutable list: a fixed copy of its elements.
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class FixedList<E> extends AbstractList<E> {
    public static final ListCursor EMPTY_CURSOR = new ListCursor();

    private final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> items) {
        return new FixedList<>(items.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Iterator<E> unmodifiableIterator() {
        return Collections.unmodifiableList(this).iterator();
    }

    public static final class ListCursor {
    }

    public static final class Builder<E> {
        private final ArrayList<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public FixedList<E> build() {
            return copyOf(items);
        }
    }
}
