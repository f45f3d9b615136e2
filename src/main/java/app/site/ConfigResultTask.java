/*
 * Reports the result of applying or backing up a site configuration. Code 0 sends an invalid-data
 * error and codes 1 to 5 report success. Any other code empties the cache directory on the running
 * thread, then posts ConfigActionTask code 10. That code falls to the other task's default and
 * reports success.
 */
package app.site;

import com.zennovio.android.tv.App;

import app.util.FileUtil;
import app.tv.callback.TaskCallback;

public final class ConfigResultTask implements Runnable {
    public final int action;
    public final TaskCallback callback;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                callback.onError("站点数据不合法");
                break;
            }
            case 1: {
                callback.onSuccess();
                break;
            }
            case 2: {
                callback.onSuccess();
                break;
            }
            case 3: {
                callback.onSuccess();
                break;
            }
            case 4: {
                callback.onSuccess();
                break;
            }
            case 5: {
                callback.onSuccess();
                break;
            }
            default: {
                FileUtil.clear(FileUtil.getCacheDir());
                App.postToMain(new ConfigActionTask(callback, 10));
                break;
            }
        }
    }

    public ConfigResultTask(TaskCallback cb, int i) {
        action = i;
        callback = cb;
    }
}
