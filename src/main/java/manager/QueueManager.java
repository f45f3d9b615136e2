package manager;

/**
 * The players of select_player: 0 system, 1 IJK, 2 EXO.
 */
public final class QueueManager {

    public static boolean isExo(int player) {
        return player == 2;
    }
}
