// Stand-in for Guava's Lists under the name the code uses: partition(list, size) splits a list
// into consecutive sublists of that size (the last may be shorter).
package collect;

import java.util.ArrayList;
import java.util.List;

public final class Lists {

    public static <T> List<List<T>> partition(List<T> list, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size must be positive: " + size);
        }
        List<List<T>> parts = new ArrayList<>();
        for (int start = 0; start < list.size(); start += size) {
            parts.add(list.subList(start, Math.min(start + size, list.size())));
        }
        return parts;
    }
}
