/*
 * Checks ThresholdHandler.visit against a batch of capacity 3 that already holds size 1, with and
 * without the unlimited flag.
 */
package pathing;

import static org.junit.Assert.assertEquals;

import entity.Entity;

import java.util.Collections;

import org.junit.Test;

public class ThresholdHandlerTest {

    @Test
    public void withRoomTakesOnlyPendingOrRemovedNodesAndStopsOnceFull() {
        Scheduler.Batch batch = new Scheduler.Batch(new Scheduler(), 3);
        batch.size = 1;
        Entity pending = new Entity();
        pending.pending = true;
        Entity idle = new Entity();

        assertEquals(0, new ThresholdHandler(batch, 1, false).visit(idle));
        // With the third flag set, an idle node still counts, yet the list checked below shows
        // that it was not stored.
        assertEquals(1, new ThresholdHandler(batch, 1, true).visit(idle));
        assertEquals(2, new ThresholdHandler(batch, 2, false).visit(pending));
        assertEquals(Collections.singletonList(pending), batch.nodes);
        // Size 2 and cost 2 pass the capacity of 3: nothing more is taken.
        assertEquals(1, new ThresholdHandler(batch, 2, false).visit(pending));
        assertEquals(1, batch.nodes.size());

        // Unlimited lifts the capacity check, so the same visit counts 2 again.
        batch.unlimited = true;
        assertEquals(2, new ThresholdHandler(batch, 2, false).visit(pending));
    }
}
