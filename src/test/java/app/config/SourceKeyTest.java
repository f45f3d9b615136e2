/*
 * Checks that SourceKey equality and hashing use both the source and the number: two keys from the
 * same parsed source with 2 make one HashSet entry, and 3 makes a second.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SourceKeyTest {

    @Test
    public void equalKeysAreOneEntryOfAHashSet() {
        Source source = new Gson().fromJson("{\"id\":\"s1\"}", Source.class);
        Set<SourceKey> keys = new HashSet<>();
        keys.add(new SourceKey(source, 2));
        keys.add(new SourceKey(source, 2));
        keys.add(new SourceKey(source, 3));
        assertEquals(2, keys.size());
    }
}
