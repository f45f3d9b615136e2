package pathing;

import static org.junit.Assert.assertEquals;

import entity.Entity;

import java.util.Collections;

import org.junit.Test;

public class ThresholdHandlerTest {

    @Test
    public void overCapacityTakesOnlyPendingOrRemovedNodes() {
        Scheduler.Batch batch = new Scheduler.Batch(new Scheduler(), 3);
        batch.size = 2;
        Entity pending = new Entity();
        pending.pending = true;
        Entity idle = new Entity();

        assertEquals(1, new ThresholdHandler(batch, 1, false).visit(idle));
        assertEquals(2, new ThresholdHandler(batch, 2, false).visit(pending));
        assertEquals(Collections.singletonList(pending), batch.nodes);
        assertEquals(1, new ThresholdHandler(batch, 2, true).visit(idle));
        assertEquals(0, new ThresholdHandler(batch, 2, false).visit(idle));

        batch.unlimited = true;
        assertEquals(1, new ThresholdHandler(batch, 2, false).visit(pending));
    }
}
