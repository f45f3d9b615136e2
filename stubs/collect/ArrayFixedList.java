// Stand-in for the library's array-backed immutable list: only its empty instance.
package collect;

public final class ArrayFixedList<E> extends FixedList<E> {
    public static final ArrayFixedList<Object> EMPTY = new ArrayFixedList<>(new Object[0]);

    private ArrayFixedList(Object[] items) {
        super(items);
    }
}
