// Stand-in for Conceal's SharedPreferences-backed key chain: a random AES-256 key, made once and
// kept (Base64) in the "crypto" preferences; each IV comes fresh from SecureRandom.
package concealandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import conceal.CryptoConfig;
import keychain.KeyChain;

public final class SharedPrefsKeyChain implements KeyChain {

    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences preferences;
    private final SecureRandom random = new SecureRandom();
    private byte[] cipherKey;

    public SharedPrefsKeyChain(Context context) {
        preferences = context.getSharedPreferences("crypto", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized byte[] getCipherKey() {
        if (cipherKey == null) {
            String stored = preferences.getString(CIPHER_KEY, null);
            if (stored != null) {
                cipherKey = Base64.decode(stored, Base64.NO_WRAP);
            } else {
                cipherKey = new byte[CryptoConfig.KEY_256.keyLength];
                random.nextBytes(cipherKey);
                preferences.edit().putString(CIPHER_KEY, Base64.encodeToString(cipherKey, Base64.NO_WRAP)).commit();
            }
        }
        return cipherKey;
    }

    @Override
    public byte[] getNewIV() {
        byte[] iv = new byte[CryptoConfig.KEY_256.ivLength];
        random.nextBytes(iv);
        return iv;
    }
}
