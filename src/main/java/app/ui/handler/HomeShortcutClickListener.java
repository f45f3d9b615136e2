/*
 * Routes a home shortcut tap by its type: built-in types open directly, "vod" shortcuts open a
 * video page or fall back to a search by name, and others open their URL. A shortcut with none of
 * these is reported as expired and its stored entry is removed by key.
 */
package app.ui.handler;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zennovio.android.tv.ui.activity.CollectActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.storage2.PrefsUtil;
import app.site.SiteManager;
import app.util.TextUtil;
import app.util.ToastUtil;

/**
 * 快捷点击监听器
 */
public final class HomeShortcutClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final String type;
    public final String name;
    public final String category;
    public final String extra;
    public final String url;
    public final TextView view;
    public final String key;

    public HomeShortcutClickListener(HomeActivity activity, String type, String name, String category, String extra, String url, TextView view, String key) {
        this.activity = activity;
        this.type = type;
        this.name = name;
        this.category = category;
        this.extra = extra;
        this.url = url;
        this.view = view;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // Checked first, so a built-in type never reaches the vod or URL branches.
        if (activity.isBuiltIn(type)) {
            activity.openBuiltIn(type);
        } else if (type.equals("vod")) {
            if (extra.contains("===")) {
                // extra holds a site key and an id joined by ===, e.g. "s1===42" gives site "s1"
                // and id "42".
                String[] data = extra.split("===");
                // The video page opens only when the site lookup is non-empty; otherwise control
                // falls through to the search by name.
                if (!SiteManager.Holder.INSTANCE.getSite(data[0]).isEmpty()) {
                    VideoActivity.start(activity, data[0], data[1], name, TextUtil.normalize(category));
                    return;
                }
            }
            CollectActivity.start(activity, name, false);
        } else if (!TextUtils.isEmpty(url)) {
            // Uses the TextView given to the constructor; the onClick parameter shadows this
            // field, so this.view is needed.
            activity.clickedView = this.view;
            activity.openUrl(name, url, activity.getOpenMode());
        } else {
            ToastUtil.show("快捷方式已失效");
            // Removes the saved entry under key after the expiry toast.
            PrefsUtil.delete(key);
        }
    }
}
