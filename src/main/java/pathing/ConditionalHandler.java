/*
 * Traversal visitor that adds each ready entity to the target batch and returns 2 for it; any
 * entity that is not ready gets 0 and is not added.
 */
package pathing;

import entity.Entity;
import entity.Traversal;

public final class ConditionalHandler extends Traversal.Visitor {
   public final Scheduler.Batch target;

   public ConditionalHandler(Scheduler.Batch target) {
      this.target = target;
   }

   @Override
   public final int visit(Object nodeObj) {
      Entity node = (Entity)nodeObj;
      if (node.isReady()) {
         this.target.add(node);
         return 2;
      } else {
         return 0;
      }
   }
}
