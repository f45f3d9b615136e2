// Stand-in for the compiler's null-check helper (the name the second dispatch class uses): throws NullPointerException for null.
package support;

import java.util.Objects;

public final class ObjectChecks {

    public static void check(Object target) {
        Objects.requireNonNull(target);
    }
}
