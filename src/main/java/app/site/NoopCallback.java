/*
 * Callback that ignores success, for loads whose completion nobody observes.
 */
package app.site;

import app.tv.callback.TaskCallback;

public final class NoopCallback extends TaskCallback {
    @Override
    public final void onSuccess() {
    }
}
