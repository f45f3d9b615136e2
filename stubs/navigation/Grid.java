// Stand-in for the grid of the pathing library's world.
package navigation;

public class Grid {
}
