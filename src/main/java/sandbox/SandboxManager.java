package sandbox;

import android.content.Context;

/**
 * The host context the app answers for while App.sandboxed is set.
 */
public final class SandboxManager {
    public Context host;

    public static final class Holder {
        public static final SandboxManager INSTANCE = new SandboxManager();
    }
}
