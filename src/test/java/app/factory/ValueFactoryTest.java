/*
 * Checks that a new LongHolder has bufferReplacementMode 1, and that a ValueFactory lambda reading
 * holder.value puts 90000 into the first MediaData entry.
 */
package app.factory;

import static org.junit.Assert.assertEquals;

import app.media.MediaData;

import org.junit.Test;

public class ValueFactoryTest {

    @Test
    public void factoryReadsTheSlotOfANormalBuffer() {
        LongHolder slot = new LongHolder();
        slot.value = 90000L;
        ValueFactory factory = holder -> new MediaData(holder.value);

        assertEquals(1, slot.bufferReplacementMode);
        assertEquals(90000L, factory.create(slot).entries[0]);
    }
}
