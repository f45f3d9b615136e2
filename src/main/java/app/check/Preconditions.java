/*
 * Static guards that throw at once: a NullPointerException whose message names the value, or an
 * IllegalArgumentException or IllegalStateException with no message.
 */
package app.check;

public final class Preconditions {

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " should not be null");
        }
    }

    /**
     * Argument check.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * State check.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
