/*
 * Traversal visitor that adds pending or removed entities to the owner batch while it has room for
 * cost more, returning 2 per add, and 1 once room runs out.
 */
package pathing;

import entity.Entity;
import entity.Traversal;

public final class ThresholdHandler extends Traversal.Visitor {
   
   public final Scheduler.Batch owner;
   public final int cost;
   public final boolean stopOnMismatch;

   public ThresholdHandler(Scheduler.Batch owner, int cost, boolean stopOnMismatch) {
      this.owner = owner;
      this.cost = cost;
      this.stopOnMismatch = stopOnMismatch;
   }

   @Override
   public final int visit(Object nodeObj) {
      Entity node = (Entity)nodeObj;
      // With capacity 10, size 8 and cost 3, the sum 11 is over capacity, so 1 is returned unless
      // the batch is unlimited.
      if (this.owner.unlimited || this.owner.size + this.cost <= this.owner.capacity) {
         if (!node.isPending() && !node.isRemoved()) {
            // Returns 1 when stopOnMismatch is set, otherwise 0.
            return this.stopOnMismatch ? 1 : 0;
         } else {
            this.owner.add(node);
            return 2;
         }
      } else {
         return 1;
      }
   }
}
