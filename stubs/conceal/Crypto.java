// Stand-in for Conceal's Crypto: AES-GCM (cryptoAlgo) with the keys of a key chain.
package conceal;

import cryptoalgo.CryptoAlgoGcm;
import keychain.KeyChain;
import nativelib.NativeCryptoLibrary;

public final class Crypto {

    public final CryptoAlgoGcm cryptoAlgo;
    public final NativeCryptoLibrary nativeLibrary;

    public Crypto(KeyChain keyChain, NativeCryptoLibrary nativeLibrary) {
        this.nativeLibrary = nativeLibrary;
        this.cryptoAlgo = new CryptoAlgoGcm(nativeLibrary, keyChain, CryptoConfig.KEY_256);
    }
}
