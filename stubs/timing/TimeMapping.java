// Stand-in for the player library's timestamp mapping; the stand-in keeps media time as it is.
package timing;

public class TimeMapping {

    public long map(long timeUs) {
        return timeUs;
    }
}
