/*
 * Reports a failure to the callback with a message that ToastUtil.getError builds from a string
 * resource and the thrown error. Code 1 uses the parse-error resource; code 0 and any other code
 * use the fetch-error resource.
 */
package app.site;

import com.ytmh.phone.tv.R;

import app.util.ToastUtil;
import app.tv.callback.TaskCallback;

public final class ConfigErrorTask implements Runnable {
    public final int action;
    public final TaskCallback callback;
    /**
     * Cause passed to getError together with the chosen resource.
     */
    public final Throwable error;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                callback.onError(ToastUtil.getError(R.string.error_config_get, error));
                break;
            }
            case 1: {
                callback.onError(ToastUtil.getError(R.string.error_config_parse, error));
                break;
            }
            default: {
                callback.onError(ToastUtil.getError(R.string.error_config_get, error));
                break;
            }
        }
    }

    public ConfigErrorTask(TaskCallback cb, Throwable e, int i) {
        action = i;
        callback = cb;
        error = e;
    }
}
