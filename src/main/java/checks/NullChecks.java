package checks;

/**
 * Argument checks of the HTTP client setup.
 */
public final class NullChecks {

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
