package app.site;

import com.bumptech.glide.e_2;
import com.ytmh.phone.tv.R;

import app.util.ToastUtil;

public final class ConfigErrorTask implements Runnable {
    public final int action;
    public final e_2 callback;
    public final Throwable error;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                e_2 cb = callback;
                cb.o(ToastUtil.getError(R.string.error_config_get, error));
                break;
            }
            case 1: {
                e_2 cb = callback;
                cb.o(ToastUtil.getError(R.string.error_config_parse, error));
                break;
            }
            default: {
                e_2 cb = callback;
                cb.o(ToastUtil.getError(R.string.error_config_get, error));
                break;
            }
        }
    }

    public ConfigErrorTask(e_2 cb, Throwable e, int i) {
        action = i;
        callback = cb;
        error = e;
    }
}
