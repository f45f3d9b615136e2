/*
 * Traversal visitor for a scheduler step that returns 1 once the step is cancelled or done.
 * Otherwise it requests a path for an entity without one. For an entity that is not removed, it
 * loads the entity into the outer world if needed and records the template version. It returns 0
 * after processing an entity.
 */
package pathing;

import entity.Entity;
import entity.Traversal;
import navigation.Grid;
import navigation.Navigator;

public final class StateUpdateHandler extends Traversal.Visitor {
   public final Scheduler.Batch.Step context;

   public StateUpdateHandler(Scheduler.Batch.Step context) {
      this.context = context;
   }

   @Override
   public final int visit(Object nodeObj) {
      Entity node = (Entity)nodeObj;
      if (this.context.cancelled || this.context.done) {
         return 1;
      } else {
         if (!node.hasPath()) {
            Navigator manager = this.context.parent.outer.navigator;
            manager.pathfinder.findPath(node, 0, 0, null, true, manager);
         }

         // This check runs after the path request, so a removed entity can still get a path but is
         // neither loaded nor synced.
         if (!node.isRemoved()) {
            if (!node.isLoaded()) {
               node.load(this.context.parent.outer.world, true);
            }

            // bring the node up to date with its template's version
            if (node.syncedVersion != node.template.version) {
               Grid edge = this.context.parent.outer.world.grid;
               // Copying the version makes later visits skip this block until the template's
               // version changes again.
               node.syncedVersion = node.template.version;
            }
         }

         return 0;
      }
   }
}
