// Stand-in for the compiler's null-check helper: throws NullPointerException for a null target.
package support;

import java.util.Objects;

public final class Outline {

    public static void checkTarget(Object target) {
        Objects.requireNonNull(target);
    }
}
