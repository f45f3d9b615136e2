package app.site;

import com.bumptech.glide.e_2;
import com.zennovio.android.tv.App;

import app.dispatch2.DispatchRunnable;

/**
 * The wallpaper settings. load refreshes the wallpaper in the background (DispatchRunnable kind 16)
 * and reports to the callback on the main thread.
 */
public final class CacheSettings {

    public static final class Holder {
        public static final CacheSettings INSTANCE = new CacheSettings();
    }

    public void load(e_2 callback) {
        App.runInBackground(new DispatchRunnable(this, callback, 16));
    }
}
