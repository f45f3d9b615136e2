// Stand-in for Conceal's Android entry point, which holds the crypto library.
package concealandroid;

import nativelib.SystemNativeCryptoLibrary;

public final class ConcealProvider {

    public static ConcealProvider instance;

    public final SystemNativeCryptoLibrary nativeLibrary = new SystemNativeCryptoLibrary();
}
