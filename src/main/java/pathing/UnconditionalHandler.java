/*
 * Traversal visitor that adds every visited entity to the target batch without any check and
 * always returns 0.
 */
package pathing;

import entity.Entity;
import entity.Traversal;

public final class UnconditionalHandler extends Traversal.Visitor {
   public final Scheduler.Batch target;

   public UnconditionalHandler(Scheduler.Batch target) {
      this.target = target;
   }

   @Override
   public final int visit(Object nodeObj) {
      Entity node = (Entity)nodeObj;
      this.target.add(node);
      return 0;
   }
}
