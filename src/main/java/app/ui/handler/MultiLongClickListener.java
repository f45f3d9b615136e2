/*
 * One long-click listener is shared by four screens, and type decides both the behaviour and how
 * target is cast: 0 for home, 1 for live, 2 for player settings, and anything else for a history
 * presenter. A target of the wrong class for its type throws ClassCastException on the first long
 * click.
 */
package app.ui.handler;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.dialog.LiveDialog;
import app.storage2.PrefsUtil;
import app.ui.presenter.HistoryPresenter;
import com.zennovio.android.tv.ui.activity.HistoryActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;
import com.zennovio.android.tv.ui.activity.WebActivity;

import settings.Setting;

public final class MultiLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int type;

    public MultiLongClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (type) {
            case 0:
                HomeActivity activity = (HomeActivity) target;
                // An empty stored URL leaves the long click unconsumed by returning false, so the
                // view's default long-press handling still runs.
                String weatherUrl = PrefsUtil.get("home_weather_url", "");

                if (!TextUtils.isEmpty(weatherUrl)) {
                    WebActivity.start(activity, weatherUrl);
                    return true;
                }
                return false;
            case 1:
                LiveActivity liveActivity = (LiveActivity) this.target;
                new LiveDialog(liveActivity).show();
                liveActivity.hideUi();
                return true;
            case 2:
                SettingPlayerActivity settingPlayerActivity = (SettingPlayerActivity) this.target;
                // The method returns the caption flag, so the long press is consumed only when the
                // system captioning settings screen was opened.
                if (Setting.isCaption()) {
                    Intent intent = new Intent("android.settings.CAPTIONING_SETTINGS");
                    settingPlayerActivity.startActivity(intent);
                }
                return Setting.isCaption();
            default:
                // The default case expects a presenter rather than an activity. It reaches the
                // history activity through the presenter's field and switches its list adapter
                // into edit mode.
                HistoryActivity historyActivity = (HistoryActivity) ((HistoryPresenter) this.target).activity;
                historyActivity.adapter.setEditMode(true);
                return true;
        }
    }
}
