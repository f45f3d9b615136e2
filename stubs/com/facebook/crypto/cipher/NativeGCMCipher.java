// Stand-in for Conceal's NativeGCMCipher, doing AES-GCM with javax.crypto: encryptInit(key, iv)
// starts encrypting and decryptInit(key, iv) decrypting; the associated data goes in before the
// text, and the tag comes out of (or is checked by) doFinal.
package com.facebook.crypto.cipher;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import conceal.CryptoConfig;
import cryptoerror.CryptoException;
import nativelib.NativeCryptoLibrary;

public final class NativeGCMCipher {

    private final NativeCryptoLibrary library;
    private Cipher cipher;

    public NativeGCMCipher(NativeCryptoLibrary library) {
        this.library = library;
    }

    public void encryptInit(byte[] key, byte[] iv) throws CryptoException {
        start(Cipher.ENCRYPT_MODE, key, iv);
    }

    public void decryptInit(byte[] key, byte[] iv) throws CryptoException {
        start(Cipher.DECRYPT_MODE, key, iv);
    }

    private void start(int mode, byte[] key, byte[] iv) throws CryptoException {
        library.ensureCryptoLoaded();
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(CryptoConfig.KEY_256.tagLength * 8, iv));
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Cannot start AES-GCM", e);
        }
    }

    public void updateAad(byte[] data) {
        cipher.updateAAD(data);
    }

    public byte[] update(byte[] data, int offset, int length) {
        byte[] out = cipher.update(data, offset, length);
        return out == null ? new byte[0] : out;
    }

    /**
     * Encrypting: the rest of the cipher text and the tag. Decrypting: the rest of the plain text,
     * after the tag has been checked.
     */
    public byte[] doFinal() throws CryptoException {
        try {
            return cipher.doFinal();
        } catch (GeneralSecurityException e) {
            throw new CryptoException("AES-GCM failed (wrong key or changed data)", e);
        }
    }
}
