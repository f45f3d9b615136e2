// Stand-in for the player library's internal playback thread; the stand-in player has no renderer to deliver a message to.
package app.tv.callback;

public class PlayerImplInternal {

    public void deliverMessage(PlayerMessage message) throws PlaybackException {
    }
}
