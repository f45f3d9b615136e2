// Stand-in for Conceal's GCM algorithm holder: its library, key chain and config, and the
// associated data (version, cipher id, entity) fed to the cipher before the text.
package cryptoalgo;

import com.facebook.crypto.cipher.NativeGCMCipher;

import conceal.CryptoConfig;
import keychain.KeyChain;
import nativelib.NativeCryptoLibrary;

public final class CryptoAlgoGcm {

    public final NativeCryptoLibrary nativeLibrary;
    public final KeyChain keyChain;
    public final CryptoConfig config;

    public CryptoAlgoGcm(NativeCryptoLibrary nativeLibrary, KeyChain keyChain, CryptoConfig config) {
        this.nativeLibrary = nativeLibrary;
        this.keyChain = keyChain;
        this.config = config;
    }

    public void computeCipherAad(NativeGCMCipher cipher, byte version, byte cipherId, byte[] entity) {
        cipher.updateAad(new byte[] {version, cipherId});
        cipher.updateAad(entity);
    }
}
