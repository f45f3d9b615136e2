// Stand-in for the preference library's encryption interface (Hawk-style): encode and decode a
// value under its key.
package cipher;

public interface StringCipher {

    String encode(String key, String text);

    String decode(String key, String text);
}
