/*
 * Checks ReachableTargetFilter.visit with pending entities whose path targets lie on the negative
 * side of the origin: the near target counts 1 and is kept as lastMatch, while the far one counts
 * 0 and leaves lastMatch as it was.
 */
package pathing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import entity.Entity;
import navigation.Path;
import navigation.Point;

import org.junit.Test;

public class ReachableTargetFilterTest {

    /**
     * Each node is pending and has a non-null current step, so only its target point differs.
     */
    private static Entity pendingTowards(float x, float y) {
        Entity node = new Entity();
        node.pending = true;
        node.x = 50;
        node.path = new Path();
        node.path.current = new Object();
        node.path.target = new Point(x, y);
        return node;
    }

    @Test
    public void aTargetWithinRangeOnEitherSideOfTheOriginMatches() {
        Entity origin = new Entity();
        ReachableTargetFilter filter = new ReachableTargetFilter(10, origin, false, 5);
        Entity behind = pendingTowards(-3, -2);
        assertEquals(1, filter.visit(behind));
        assertSame(behind, filter.lastMatch);
        assertEquals(0, filter.visit(pendingTowards(-9, 0)));
        assertSame(behind, filter.lastMatch);
    }
}
