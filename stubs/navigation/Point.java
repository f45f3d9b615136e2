// Stand-in for a point of the pathing library's navigation.
package navigation;

public final class Point {

    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
