// Stand-in for the Room multi-instance client's own observer (obfuscated name).
package androidx.room;

public final class d$a extends InvalidationTracker.Observer {
}
