/*
 * Checks the Pair value class with a null second value, and checks that SynchronizedLazy runs its
 * initializer once, on the first read, and then drops it.
 */
package util.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class FunctionalTest {

    @Test
    public void pairComparesHashesAndPrintsBothValues() {
        Pair<Integer, String> pair = new Pair<>(2, null);
        assertEquals(new Pair<>(2, null), pair);
        assertNotEquals(new Pair<>(2, "b"), pair);
        // 62 equals 2 × 31 + 0, with the null second value adding nothing.
        assertEquals(62, pair.hashCode());
        assertEquals("(2, null)", pair.toString());
    }

    @Test
    public void synchronizedLazyComputesOnceOnFirstRead() {
        int[] calls = {0};
        // The counter sits in an array so that the lambda can change it. Each call would give a
        // new number, so reading value 1 twice shows there was a single call.
        Function0<String> initializer = () -> "value " + ++calls[0];
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(initializer);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertFalse(lazy.isInitialized());

        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertEquals(1, calls[0]);
        assertTrue(lazy.isInitialized());
        assertNull(lazy.initializer);
        assertEquals("value 1", lazy.toString());
    }
}
