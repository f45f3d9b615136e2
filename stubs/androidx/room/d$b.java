// Stand-in for a Room static int that a dispatch kind reads (obfuscated name).
package androidx.room;

public final class d$b {
    public static int d;
}
