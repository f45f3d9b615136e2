/*
 * Forwards player callbacks to a Player.Listener using data held on the owning object:
 * attachSession wraps the incoming event flags in a Player.Events for onEvents, and invoke passes
 * the owner's options to onOptionsChanged.
 */
package app.tv.callback;

import media.EventFlags;
import media.Player;

import util.Listeners;

public final class PlayerCallback implements Listeners.FlagsEvent, Listeners.Event {
    public final OpenMembershipDialog state;

    public PlayerCallback(OpenMembershipDialog state) {
        this.state = state;
    }

    @Override
    public void attachSession(Object target, EventFlags session) {
        OpenMembershipDialog owner = state;
        Player.Listener listener = (Player.Listener) target;
        Player player = owner.player;
        listener.onEvents(new Player.Events(session));
    }

    @Override
    public void invoke(Object target) {
        // Options are read from the owner at call time, so each listener sees the current value.
        OpenMembershipDialog owner = state;
        ((Player.Listener) target).onOptionsChanged(owner.options);
    }
}
