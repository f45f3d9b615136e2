// Stand-in for the navigator of the pathing library: its listener and the pathfinder that finds a
// node's path.
package navigation;

import entity.Entity;

public class Navigator {

    public Object listener;
    public Pathfinder pathfinder;

    public interface Pathfinder {
        void findPath(Entity node, int x, int y, Object target, boolean force, Navigator navigator);
    }
}
