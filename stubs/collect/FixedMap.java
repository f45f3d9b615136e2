// Stand-in for the library's immutable map: only its empty instance.
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class FixedMap<K, V> extends AbstractMap<K, V> {
    public static final FixedMap<Object, Object> EMPTY = new FixedMap<>();

    private FixedMap() {
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.emptySet();
    }
}
