// Stand-in for a route of the pathing library: its current step, whether it is finished, and its
// target point.
package navigation;

public class Path {

    public Object current;
    public boolean finished;
    public Point target;

    public Object current() {
        return current;
    }

    public boolean isFinished() {
        return finished;
    }
}
