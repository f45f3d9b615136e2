// Stand-in for the Room invalidation tracker (Room is not on the class path): its observer map, which the multi-instance kind walks.
package androidx.room;

import androidx.arch.core.internal.SafeIterableMap;

public class InvalidationTracker {
    public final SafeIterableMap<Observer, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public abstract static class Observer {
    }

    public static class ObserverWrapper {

        public void notifyByTableNames(String[] tables) {
        }
    }
}
