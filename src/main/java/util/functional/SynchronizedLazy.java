/*
 * Computes a value once, on the first getValue call, and caches it for every later call across
 * threads. value starts at the shared Helpers.UNSET sentinel and is volatile, so the fast path
 * reads it without locking. Only a miss takes the lock and checks again.
 */
package util.functional;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import support.Helpers;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {

    public final boolean isInitialized() {
        return this.value != Helpers.UNSET;
    }

    public final T getValue() {
        Object value = this.value;
        Helpers unset = Helpers.UNSET;
        if (value != unset) {
            return (T) value;
        }
        Object result;
        synchronized(this.lock) {
            result = this.value;
            // Rechecked under the lock, since another thread may have filled value meanwhile; if
            // the initializer throws, value stays UNSET and the next call tries again.
            if (result == unset) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                result = initializer.invoke();
                this.value = result;
                // Dropping the initializer lets whatever it captured be collected.
                this.initializer = null;
            }
        }
        return (T) result;
    }

    public final String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = Helpers.UNSET;
        this.lock = this;
    }

    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;
}
