/*
 * Checks ObjectPool release and acquire: entries come back newest first, a second release of the
 * same entry is ignored, and a pool holding 800 entries refuses the next one.
 */
package util.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import pooled.PooledEntry;
import support.Helpers;

public class ObjectPoolTest {

    @Test
    public void releasedEntriesComeBackLastInFirstOut() {
        ObjectPool<PooledEntry> pool = new ObjectPool<>(new Helpers());
        assertNull(pool.acquire());

        PooledEntry first = new PooledEntry();
        PooledEntry second = new PooledEntry();
        pool.release(first);
        pool.release(second);
        pool.release(second);
        assertEquals(2, pool.size);

        // Acquire clears the entry's pool flag and its next link, so the entry keeps no tie to the
        // entries still pooled.
        assertSame(second, pool.acquire());
        assertFalse(second.inPool);
        assertNull(second.next);
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void fullPoolLeavesTheEntryOut() {
        ObjectPool<PooledEntry> pool = new ObjectPool<>(new Helpers());
        // Fills the pool to its limit of 800 entries.
        for (int i = 0; i < 800; i++) {
            pool.release(new PooledEntry());
        }
        PooledEntry extra = new PooledEntry();
        pool.release(extra);
        assertEquals(800, pool.size);
        assertFalse(extra.inPool);
    }
}
