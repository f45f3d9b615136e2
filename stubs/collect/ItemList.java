// Stand-in for Guava's ImmutableList under the name the code uses, with the builder that collects
// its items.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {

    public static final class Builder<E> {
        private final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }
    }
}
