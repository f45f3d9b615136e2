/*
 * Round-trips strings, numbers, booleans and collections through PrefsUtil and checks that the
 * string kept in the Hawk2 preferences does not show the plain text. It also checks delete,
 * contains and the fallback for an entry that PrefsUtil cannot read.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage2.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    /**
     * Reads the preferences file directly, bypassing PrefsUtil, to see the strings as they are
     * stored.
     */
    private SharedPreferences raw() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
    }

    @Test
    public void typedValuesRoundTripEncrypted() {
        Map<String, Integer> map = new HashMap<>();
        map.put("a", 1);
        PrefsUtil.put("text", "秘密 value");
        PrefsUtil.put("number", 42);
        PrefsUtil.put("flag", true);
        PrefsUtil.put("list", Arrays.asList("x", "y"));
        PrefsUtil.put("map", map);
        PrefsUtil.put("set", new HashSet<>(Arrays.asList(3L, 4L)));

        assertEquals("秘密 value", PrefsUtil.get("text", ""));
        assertEquals(Integer.valueOf(42), PrefsUtil.get("number", 0));
        assertTrue(PrefsUtil.get("flag", false));
        // The explicit type argument is needed because a null default gives get nothing to infer
        // the type from.
        assertEquals(Arrays.asList("x", "y"), PrefsUtil.<List<String>>get("list", null));
        assertEquals(map, PrefsUtil.<Map<String, Integer>>get("map", null));
        assertEquals(new HashSet<>(Arrays.asList(3L, 4L)), PrefsUtil.<Set<Long>>get("set", null));
        assertFalse(raw().getString("text", "").contains("value"));

        assertTrue(PrefsUtil.delete("text"));
        assertFalse(PrefsUtil.contains("text"));
    }

    @Test
    public void unreadableValueGivesDefault() {
        // commit writes at once, so the undecodable entry is in place before the read.
        raw().edit().putString("broken", "no header").commit();
        assertEquals("fallback", PrefsUtil.get("broken", "fallback"));
        // Going to storage directly, a missing key gives null rather than a caller's default.
        assertNull(PrefsUtil.storage.get("missing"));
    }
}
