package app.check;

public final class Preconditions {

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " should not be null");
        }
    }
}
