// Stand-in for the world that pathing nodes load into; it holds the grid.
package navigation;

public class World {

    public Grid grid;
}
