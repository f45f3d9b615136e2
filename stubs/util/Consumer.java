// Stand-in for the media3 consumer interface (renamed): receives each parsed item.
package util;

public interface Consumer<T> {

    void accept(T item);
}
