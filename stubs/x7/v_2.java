// Stand-in for the library's immutable list (obfuscated name): a list of one element.
package x7;

import java.util.AbstractList;

public final class v_2<E> extends AbstractList<E> {
    private final E element;

    private v_2(E element) {
        this.element = element;
    }

    public static <E> v_2<E> p(E element) {
        return new v_2<>(element);
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException();
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
