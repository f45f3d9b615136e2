package app.ui.handler;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zennovio.android.tv.ui.activity.VideoActivity;
import com.zennovio.android.tv.ui.activity.VodActivity;

import app.config.SiteBean;

/**
 * Clickable text span that opens VodActivity for the given site.
 */
public final class VodLinkSpan extends ClickableSpan {

    public final VideoActivity activity;
    public final SiteBean site;

    public VodLinkSpan(VideoActivity activity, SiteBean site) {
        this.activity = activity;
        this.site = site;
    }

    @Override
    public void onClick(View widget) {
        // The key is read from the video screen when the span is clicked, not when it is created.
        // 打开 VodActivity
        VodActivity.start(activity, activity.getKey(), site);
    }
}
