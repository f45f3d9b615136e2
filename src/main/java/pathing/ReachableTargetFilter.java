/*
 * Traversal filter that looks for an entity with a current route that either stands exactly on the
 * origin's position and dimension, or is pending with an unfinished route whose target lies near
 * the origin. A match is stored in lastMatch and returns 1. The count field caps how many entities
 * are examined.
 */
package pathing;

import entity.Entity;
import entity.Traversal;
import java.util.Objects;
import navigation.Path;
import navigation.Point;

public final class ReachableTargetFilter extends Traversal.Filter {
   public final int limit;
   public final Entity origin;
   public final boolean ignoreBlocked;
   public final int range;
   /**
    * Incremented on every visit, including the visit that finds the limit reached.
    */
   public int count = 0;
   public Entity lastMatch;

   public ReachableTargetFilter(int limit, Entity origin, boolean ignoreBlocked, int range) {
      this.limit = limit;
      this.origin = origin;
      this.ignoreBlocked = ignoreBlocked;
      this.range = range;
   }

   @Override
   public final int visit(Object nodeObj) {
      Entity node = (Entity)nodeObj;
      // Post-increment: with limit 3, counts 0, 1 and 2 are examined, and the fourth visit returns
      // 1 without checking.
      if (this.count++ >= this.limit) {
         return 1;
      } else {
         Path route = node.path;
         if (route != null && route.current() != null) {
            if (node.x == this.origin.x && node.y == this.origin.y && node.z == this.origin.z && node.dimension.equals(this.origin.dimension)) {
               Objects.requireNonNull(this.origin);
               this.lastMatch = node;
               return 1;
            } else if (this.ignoreBlocked) {
               return 0;
            } else if (!node.isPending()) {
               return 1;
            } else if (route.isFinished()) {
               return 0;
            } else {
               // accept only when the route target lies within range of the origin
               Point point = route.target;
               float dx = point.x - this.origin.x;
               float dy = point.y - this.origin.y;
               // Only x and y are tested, so z is ignored; with range 4, a target 3 away on x and
               // 5 away on y is rejected.
               if (Math.abs(dx) <= this.range && Math.abs(dy) <= this.range) {
                  this.lastMatch = node;
                  return 1;
               } else {
                  return 0;
               }
            }
         } else {
            return 0;
         }
      }
   }
}
