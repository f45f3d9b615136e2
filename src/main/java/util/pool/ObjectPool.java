/*
 * Keeps released objects for reuse on a stack of at most 800, linked through each entry's own next
 * field. Elements must really be PooledEntry objects, since both paths cast to it. acquire, and
 * any release of an entry not already pooled, throw if the allocator is null.
 */
package util.pool;

import pooled.PooledEntry;
import support.Helpers;

import java.util.Objects;

public final class ObjectPool<T extends Poolable<T>> {

    /**
     * Pops the head, or returns null when the pool is empty and leaves allocation to the caller.
     */
    public final T acquire() {
        T p;
        if (this.head != null) {
            p = this.head;
            this.head = p.getNext();
            --this.size;
        } else {
            Objects.requireNonNull(this.allocator);
            p = null;
        }

        if (p != null) {
            p.setNext(null);
            p.setInPool(false);
            Objects.requireNonNull(this.allocator);
            PooledEntry entry = (PooledEntry) p;
        }

        return p;
    }

    public final void release(T instance) {
        PooledEntry entry = (PooledEntry) instance;
        if (!entry.inPool) {
            int size = this.size;
            // When the pool is full the instance is dropped, not linked in.
            if (size < this.maxSize) {
                this.size = size + 1;
                entry.next = (PooledEntry) this.head;
                entry.inPool = true;
                this.head = instance;
            }

            Objects.requireNonNull(this.allocator);
        } else {
            // A second release of the same entry is only printed, never pushed twice.
            System.out.print("[FinitePool] Element is already in pool: " + instance);
        }

    }

    public ObjectPool(Helpers allocator) {
        this.allocator = allocator;
        this.maxSize = 800;
    }

    public T head;
    public int size;
    public final Helpers allocator;
    public final int maxSize;
}
