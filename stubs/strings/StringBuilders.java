// Stand-in for the Kotlin string-template helper that starts a StringBuilder with a prefix.
package strings;

public final class StringBuilders {

    public static StringBuilder startWith(String prefix) {
        return new StringBuilder(prefix);
    }
}
