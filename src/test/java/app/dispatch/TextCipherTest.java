/*
 * Checks TextCipher's encrypt and decrypt round trip, and shows that decrypt validates two things:
 * the key name the text was sealed under, and the version held in its first decoded byte.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextCipherTest {

    @Test
    public void cipherTextOpensOnlyUnderItsKeyAndVersion() throws Exception {
        TextCipher cipher = new TextCipher(RuntimeEnvironment.getApplication());
        String sealed = cipher.encrypt("user_token", "abc123");
        assertEquals("abc123", cipher.decrypt("user_token", sealed));

        // Decrypting under a different key name throws IOException, so a value sealed for one
        // preference key cannot be read under another.
        assertThrows(IOException.class, () -> cipher.decrypt("mark_code", sealed));

        byte[] bytes = Base64.decode(sealed, Base64.NO_WRAP);
        // Byte 0 of the Base64-decoded text is the version; changing it to 2 makes decrypt refuse
        // the text and name the version in the message.
        bytes[0] = 2;
        IOException error = assertThrows(IOException.class,
                () -> cipher.decrypt("user_token", Base64.encodeToString(bytes, Base64.NO_WRAP)));
        assertEquals("Unexpected crypto version 2", error.getMessage());
    }
}
