/*
 * Wraps a non-null Throwable as a serializable value whose equals and hashCode follow the
 * exception. Because Throwable keeps identity equality, two Failures match only when they wrap the
 * same object, unless a subclass overrides equals.
 */
package util.functional;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {

    public final String toString() {
        return new StringBuilder("Failure(").append(this.exception).append(')').toString();
    }

    public final boolean equals(Object other) {
        return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)other).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public Failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final Throwable exception;
}
