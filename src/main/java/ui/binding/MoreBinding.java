/*
 * Holds the views of the more page as the caller passes them in, nothing being looked up here,
 * including the nested AboutBinding for its contact block. getRoot returns the RelativeLayout root
 * for core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennovio.android.tv.ui.custom.CustomTopBar;

/**
 * Binding of the "more" page (activity_more).
 */
public final class MoreBinding implements core.LayoutBinding {
    public final RelativeLayout root;
    public final CustomTopBar topBar;
    public final TextView brand;
    public final TextView deviceId;
    public final FrameLayout essential;
    /**
     * The contact block's views are reached through this nested binding, as about.page or
     * about.weibo, and are not fields of this class.
     */
    public final AboutBinding about;
    public final TextView model;
    public final FrameLayout setting;
    public final FrameLayout sysSettings;
    public final TextView tvUserVip;
    public final FrameLayout update;
    public final TextView versionText;

    public MoreBinding(RelativeLayout root, CustomTopBar topBar, TextView brand, TextView deviceId, FrameLayout essential, AboutBinding about, TextView model, FrameLayout setting, FrameLayout sysSettings, TextView tvUserVip, FrameLayout update, TextView versionText) {
        this.root = root;
        this.topBar = topBar;
        this.brand = brand;
        this.deviceId = deviceId;
        this.essential = essential;
        this.about = about;
        this.model = model;
        this.setting = setting;
        this.sysSettings = sysSettings;
        this.tvUserVip = tvUserVip;
        this.update = update;
        this.versionText = versionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
