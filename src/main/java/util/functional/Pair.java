/*
 * Immutable serializable pair of two nullable values with value equality, a hash that combines
 * both parts, and toString output such as (1, x).
 */
package util.functional;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {

    public final String toString() {
        return new StringBuilder().append('(').append(this.first).append(", ").append(this.second).append(')').toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair)) {
            return false;
        } else {
            Pair pair = (Pair)other;
            // Compares first, then second, each null-safe, so (null, null) equals (null, null).
            if (!Intrinsics.areEqual(this.first, pair.first)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.second, pair.second);
            }
        }
    }

    public final int hashCode() {
        A first = this.first;
        // Null parts count as 0; with Integer parts first=1 and second=2 the hash is 1*31+2 = 33.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A first;
    public final B second;
}
