// Stand-in for the player library's network type observer; the stand-in player observes no network (type 0, unknown).
package playerutil;

public final class NetworkTypeObserver {

    public int getNetworkType() {
        return 0;
    }

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}
