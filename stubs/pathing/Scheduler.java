// Stand-in for the scheduler of the pathing library: a batch collects the nodes that the visitors
// take, up to its capacity unless unlimited; a step of a batch can be cancelled or done.
package pathing;

import entity.Entity;

import java.util.ArrayList;
import java.util.List;

import navigation.Navigator;
import navigation.World;

public class Scheduler {

    public Navigator navigator;
    public World world;

    public static class Batch {
        public final Scheduler outer;
        public final List<Entity> nodes = new ArrayList<>();
        public boolean unlimited;
        public int size;
        public int capacity;

        public Batch(Scheduler outer, int capacity) {
            this.outer = outer;
            this.capacity = capacity;
        }

        public void add(Entity node) {
            nodes.add(node);
            size++;
        }

        public static class Step {
            public final Batch parent;
            public boolean cancelled;
            public boolean done;

            public Step(Batch parent) {
                this.parent = parent;
            }
        }
    }
}
