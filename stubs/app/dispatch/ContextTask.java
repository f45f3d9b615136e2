// Stand-in for the profile installer's deferred task (renamed); the app ships no baseline profile, so there is nothing to write.
package app.dispatch;

import android.content.Context;

public final class ContextTask implements Runnable {

    public ContextTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
