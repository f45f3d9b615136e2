// Stand-in for the player's connection monitor (library glue of unknown origin): when it was last
// checked, whether it is ready, and the listener told when it becomes ready.
package pathing;

public class ConnectionMonitor {

    public long lastTime;
    public boolean ready;
    public Listener listener;

    public interface Listener {
    }
}
