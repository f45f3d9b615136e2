/*
 * Lets ObjectPool chain entries through next and mark whether each sits in the pool.
 */
package util.pool;

public interface Poolable<T> {

    public T getNext();

    public void setInPool(boolean inPool);

    public void setNext(T next);
}
