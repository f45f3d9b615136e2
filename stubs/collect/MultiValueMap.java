// Stand-in for the library's list multimap: keys in insertion order, each with its values.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class MultiValueMap<K, V> {
    private final LinkedHashMap<K, List<V>> map = new LinkedHashMap<>();

    public void put(K key, V value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public FixedList<V> get(K key) {
        List<V> values = map.get(key);
        return FixedList.copyOf(values == null ? Collections.<V>emptyList() : values);
    }

    public FixedList<K> keySet() {
        return FixedList.copyOf(map.keySet());
    }
}
