// Stand-in for androidx.lifecycle.Observer under its obfuscated name: d is onChanged.
package androidx.lifecycle;

public interface r<T> extends Observer<T> {

    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
