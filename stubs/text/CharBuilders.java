// Stand-in for the Kotlin string-template helper that starts a StringBuilder with one char.
package text;

public final class CharBuilders {

    public static StringBuilder startWith(char first) {
        // new StringBuilder(char) would take the char as a capacity, so it is appended.
        return new StringBuilder().append(first);
    }
}
