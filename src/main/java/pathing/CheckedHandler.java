/*
 * Traversal visitor that adds each pending entity to the target batch and returns 2 for it,
 * returning 1 for any entity that is not pending.
 */
package pathing;

import entity.Entity;
import entity.Traversal;
import java.util.Objects;

public final class CheckedHandler extends Traversal.Visitor {
   public final Scheduler.Batch target;

   public CheckedHandler(Scheduler.Batch target) {
      this.target = target;
   }

   @Override
   public final int visit(Object nodeObj) {
      Entity node = (Entity)nodeObj;
      if (node.isPending()) {
         // Throws NullPointerException before the add if the navigator has no listener, so the
         // entity is not added.
         Objects.requireNonNull(this.target.outer.navigator.listener);
         this.target.add(node);
         return 2;
      } else {
         return 1;
      }
   }
}
