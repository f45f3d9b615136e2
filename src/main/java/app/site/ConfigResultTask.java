package app.site;

import com.bumptech.glide.e_2;
import com.zennovio.android.tv.App;

import app.util.FileUtil;

public final class ConfigResultTask implements Runnable {
    public final int action;
    public final e_2 callback;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                e_2 cb = callback;
                cb.o("站点数据不合法");
                break;
            }
            case 1: {
                e_2 cb = callback;
                cb.A();
                break;
            }
            case 2: {
                e_2 cb = callback;
                cb.A();
                break;
            }
            case 3: {
                e_2 cb = callback;
                cb.A();
                break;
            }
            case 4: {
                e_2 cb = callback;
                cb.A();
                break;
            }
            case 5: {
                e_2 cb = callback;
                cb.A();
                break;
            }
            default: {
                e_2 cb = callback;
                FileUtil.clear(FileUtil.getCacheDir());
                App.postToMain(new ConfigActionTask(cb, 10));
                break;
            }
        }
    }

    public ConfigResultTask(e_2 cb, int i) {
        action = i;
        callback = cb;
    }
}
