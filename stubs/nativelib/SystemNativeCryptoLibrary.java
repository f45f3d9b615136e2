// Stand-in for Conceal's system-loaded crypto library: "loading" checks that the platform offers
// AES-GCM.
package nativelib;

import cryptoerror.CryptoException;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class SystemNativeCryptoLibrary implements NativeCryptoLibrary {

    @Override
    public void ensureCryptoLoaded() throws CryptoException {
        try {
            Cipher.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new CryptoException("AES-GCM is not available", e);
        }
    }
}
