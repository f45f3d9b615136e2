// Stand-in for Conceal's native crypto library; here the platform's javax.crypto does the work.
package nativelib;

import cryptoerror.CryptoException;

public interface NativeCryptoLibrary {

    void ensureCryptoLoaded() throws CryptoException;
}
