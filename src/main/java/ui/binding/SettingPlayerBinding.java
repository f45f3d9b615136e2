/*
 * Keeps the player settings page's views as the caller passes them in. Each of the seven settings
 * (buffer, caption, flag, http, subtitle, tunnel, ua) has a LinearLayout row and a TextView that
 * shows its value. The root is a NestedScrollView so the rows can scroll; getRoot returns it for
 * core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Binding of the player settings page (activity_setting_player): one row and its value text per
 * setting.
 */
public final class SettingPlayerBinding implements core.LayoutBinding {
    public final NestedScrollView root;
    public final LinearLayout bufferLayout;
    public final TextView bufferText;
    public final LinearLayout captionLayout;
    public final TextView captionText;
    public final LinearLayout flagLayout;
    public final TextView flagText;
    public final LinearLayout httpLayout;
    public final TextView httpText;
    public final LinearLayout subtitleLayout;
    public final TextView subtitleText;
    public final LinearLayout tunnelLayout;
    public final TextView tunnelText;
    public final LinearLayout uaLayout;
    public final TextView uaText;

    /**
     * Parameters come in row-and-text pairs, in alphabetical order of the setting. Each pair has
     * the same types as the others, so passing them out of order still compiles and binds the
     * wrong views.
     */
    public SettingPlayerBinding(NestedScrollView root, LinearLayout bufferLayout, TextView bufferText, LinearLayout captionLayout, TextView captionText, LinearLayout flagLayout, TextView flagText, LinearLayout httpLayout, TextView httpText, LinearLayout subtitleLayout, TextView subtitleText, LinearLayout tunnelLayout, TextView tunnelText, LinearLayout uaLayout, TextView uaText) {
        this.root = root;
        this.bufferLayout = bufferLayout;
        this.bufferText = bufferText;
        this.captionLayout = captionLayout;
        this.captionText = captionText;
        this.flagLayout = flagLayout;
        this.flagText = flagText;
        this.httpLayout = httpLayout;
        this.httpText = httpText;
        this.subtitleLayout = subtitleLayout;
        this.subtitleText = subtitleText;
        this.tunnelLayout = tunnelLayout;
        this.tunnelText = tunnelText;
        this.uaLayout = uaLayout;
        this.uaText = uaText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
