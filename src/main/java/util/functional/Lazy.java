/*
 * Value supplier read through getValue; SynchronizedLazy computes it once on first read.
 */
package util.functional;

public interface Lazy<T> {

    public T getValue();
}
