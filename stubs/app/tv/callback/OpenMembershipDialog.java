// Stand-in for the player library's player implementation (decompiled under this name): the player, options and state its listeners read.
package app.tv.callback;

import media.Player;
import media.PlayerState;

public class OpenMembershipDialog {
    public Player player;
    public Object options;
    public PlayerState playerState;

    public static final class Callback {
        public OpenMembershipDialog this$0;
    }
}
