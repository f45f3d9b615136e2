// Stand-in for Guava's ImmutableList under the name the code uses, with its builder (nothing
// builds a list from it, so add keeps nothing).
package collect;

public final class ItemList {

    public static final class Builder<E> {
        public Builder<E> add(E item) {
            return this;
        }
    }
}
