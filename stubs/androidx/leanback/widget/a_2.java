// Stand-in for leanback's ArrayObjectAdapter under its obfuscated name (the real adapter).
package androidx.leanback.widget;

import java.util.Collection;
import java.util.List;

public class a_2 extends ArrayObjectAdapter {

    public a_2(Presenter presenter) {
        super(presenter);
    }

    /** setItems without a diff: the list replaces the items. */
    public void m(List items) {
        setItems(items, null);
    }

    /** add */
    public void g(Object item) {
        add(item);
    }

    /** remove */
    public boolean k(Object item) {
        return remove(item);
    }

    /** addAll */
    public void h(int index, Collection items) {
        addAll(index, items);
    }

    /** size */
    public int e() {
        return size();
    }
}
