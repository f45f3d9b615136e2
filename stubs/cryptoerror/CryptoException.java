// Stand-in for Conceal's CryptoException: a failure of the cipher itself.
package cryptoerror;

public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
