// Stand-in for the Room multi-instance invalidation client: the tracker it notifies.
package androidx.room;

public class MultiInstanceInvalidationClient {
    public InvalidationTracker invalidationTracker;
}
