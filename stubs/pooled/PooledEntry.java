// Stand-in for the element type of the framework-style object pool: linked through next and
// flagged while it sits in the pool.
package pooled;

import util.pool.Poolable;

public class PooledEntry implements Poolable<PooledEntry> {

    public PooledEntry next;
    public boolean inPool;

    @Override
    public PooledEntry getNext() {
        return next;
    }

    @Override
    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }

    @Override
    public void setNext(PooledEntry next) {
        this.next = next;
    }
}
