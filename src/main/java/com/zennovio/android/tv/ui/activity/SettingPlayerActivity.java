/*
 * Screen for player settings. applyViewBinding inflates the layout and gathers the root and
 * fourteen row views into a SettingPlayerBinding. applyContentView fills each row's label from
 * Setting and PlayerSettings and hides rows that do not apply. applyListeners attaches a click
 * handler to each row. The activity also implements the user-agent, subtitle and buffer callbacks,
 * so handlers that receive it can push a chosen value back into the labels. binding is assigned
 * only in applyViewBinding and read by every other method, so that method must run before any of
 * them.
 */
package com.zennovio.android.tv.ui.activity;

import app.util.ScreenUtil;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zennovio.android.tv.App;
import com.ytmh.phone.tv.R;

import app.ui.handler.ClickListener;
import app.ui.handler.MultiLongClickListener;
import app.ui.handler.SettingPlayerClickListener;

import ui.binding.SettingPlayerBinding;

import callback.BufferCallback;
import callback.SubtitleCallback;
import callback.UaCallback;

import settings.PlayerSettings;
import settings.Setting;
import manager.QueueManager;

import core.LayoutBinding;

import app.util.AppUtils;

import base.BaseActivity;

public class SettingPlayerActivity extends BaseActivity implements UaCallback, SubtitleCallback, BufferCallback {

    /**
     * Fallback passed for "exo_buffer" when nothing is stored. The 1..15 clamp in applyContentView
     * shows a stored 0 as 1.
     */
    public static final int DEFAULT_VALUE = 0;
    public SettingPlayerBinding binding;
    /**
     * The three option arrays are loaded in applyContentView and stay null until it runs; the
     * callbacks here do not read them.
     */
    public String[] captionOptions;
    public String[] httpOptions;
    public String[] flagOptions;

    /**
     * Looks up each required view in a fixed order, nesting one null check per view. id is set to
     * each view's ID just before its lookup. When a lookup returns null the nesting unwinds with
     * id naming that first missing view. For example, if captionText is absent, id is
     * R.id.captionText and the exception reports its resource name. The root view is cast to
     * NestedScrollView, so the layout's root must be one.
     */
    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_setting_player, null, false);
        int id = R.id.buffer;
        LinearLayout bufferLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.buffer);
        if (bufferLayout != null) {
            id = R.id.bufferText;
            TextView bufferText = (TextView) AppUtils.findChildViewById(view, R.id.bufferText);
            if (bufferText != null) {
                id = R.id.caption;
                LinearLayout captionLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.caption);
                if (captionLayout != null) {
                    id = R.id.captionText;
                    TextView captionText = (TextView) AppUtils.findChildViewById(view, R.id.captionText);
                    if (captionText != null) {
                        id = R.id.flag;
                        LinearLayout flagLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.flag);
                        if (flagLayout != null) {
                            id = R.id.flagText;
                            TextView flagText = (TextView) AppUtils.findChildViewById(view, R.id.flagText);
                            if (flagText != null) {
                                id = R.id.http;
                                LinearLayout httpLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.http);
                                if (httpLayout != null) {
                                    id = R.id.httpText;
                                    TextView httpText = (TextView) AppUtils.findChildViewById(view, R.id.httpText);
                                    if (httpText != null) {
                                        id = R.id.subtitle;
                                        LinearLayout subtitleLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.subtitle);
                                        if (subtitleLayout != null) {
                                            id = R.id.subtitleText;
                                            TextView subtitleText = (TextView) AppUtils.findChildViewById(view, R.id.subtitleText);
                                            if (subtitleText != null) {
                                                id = R.id.tunnel;
                                                LinearLayout tunnelLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.tunnel);
                                                if (tunnelLayout != null) {
                                                    id = R.id.tunnelText;
                                                    TextView tunnelText = (TextView) AppUtils.findChildViewById(view, R.id.tunnelText);
                                                    if (tunnelText != null) {
                                                        id = R.id.ua;
                                                        LinearLayout uaLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.ua);
                                                        if (uaLayout != null) {
                                                            id = R.id.uaText;
                                                            TextView uaText = (TextView) AppUtils.findChildViewById(view, R.id.uaText);
                                                            if (uaText != null) {
                                                                return binding = new SettingPlayerBinding((NestedScrollView) view, bufferLayout,
                                                                        bufferText, captionLayout, captionText, flagLayout, flagText, httpLayout,
                                                                        httpText, subtitleLayout, subtitleText, tunnelLayout, tunnelText, uaLayout,
                                                                        uaText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; a successful pass always
        // returns from inside the innermost check.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyContentView() {
        // The user-agent label shows whatever Setting.getUa() returns.
        binding.uaText.setText(Setting.getUa());
        // The tunnel flag is shown as the on or off string resource, not as a boolean.
        binding.tunnelText.setText(getString(Setting.isTunnel() ? R.string.setting_on : R.string.setting_off));
        // Clamps the stored buffer value into 1..15 for display only; nothing is written back. For
        // example, a stored 0 shows as 1, 20 shows as 15, and 7 stays 7.
        int bufferValue = Math.max(1, PlayerSettings.get("exo_buffer", DEFAULT_VALUE));
        bufferValue = Math.min(15, bufferValue);
        binding.bufferText.setText(String.valueOf(bufferValue));
        // The subtitle value is shown as its plain integer.
        binding.subtitleText.setText(String.valueOf(Setting.getSubtitle()));

        // This is the platform's captioning settings action. resolveActivity returns null when no
        // installed activity handles it, and in that case the caption row is removed from the
        // layout (GONE) rather than left blank.
        Intent captionIntent = new Intent("android.settings.CAPTIONING_SETTINGS");
        boolean enableCaption = captionIntent.resolveActivity(App.instance.getPackageManager()) != null;
        binding.captionLayout.setVisibility(enableCaption ? View.VISIBLE : View.GONE);

        // The HTTP, buffer and tunnel rows are shown only when isExo is true for Setting.getPlayer().
        // Otherwise all three are hidden.
        boolean exoPlayer = QueueManager.isExo(Setting.getPlayer());
        binding.httpLayout.setVisibility(exoPlayer ? View.VISIBLE : View.GONE);
        binding.bufferLayout.setVisibility(exoPlayer ? View.VISIBLE : View.GONE);
        // The condition is negated compared with the two lines above, but the result is the same:
        // visible exactly when exoPlayer is true.
        binding.tunnelLayout.setVisibility(!exoPlayer ? View.GONE : View.VISIBLE);

        // Setting.getFlag() and Setting.getExoHttp() must fall within these arrays, or an
        // ArrayIndexOutOfBoundsException is thrown.
        flagOptions = ScreenUtil.getStringArray(R.array.select_flag);
        // The stored flag value is used directly as an index into select_flag.
        binding.flagText.setText(flagOptions[Setting.getFlag()]);
        httpOptions = ScreenUtil.getStringArray(R.array.select_exo_http);
        binding.httpText.setText(httpOptions[Setting.getExoHttp()]);
        captionOptions = ScreenUtil.getStringArray(R.array.select_caption);
        // The index is 1 when Setting.isCaption() is true and 0 otherwise, so select_caption needs at
        // least two entries.
        binding.captionText.setText(captionOptions[Setting.isCaption() ? 1 : 0]);
    }

    @Override
    public final void applyListeners() {
        // The ua, flag, tunnel and subtitle rows use ClickListener with codes 0 to 3. The http,
        // buffer and caption rows use SettingPlayerClickListener with codes 0 to 2. Each listener
        // receives this activity, which also serves as the callback target.
        binding.uaLayout.setOnClickListener(new ClickListener(this, 0));
        binding.httpLayout.setOnClickListener(new SettingPlayerClickListener(this, 0));
        binding.flagLayout.setOnClickListener(new ClickListener(this, 1));
        binding.bufferLayout.setOnClickListener(new SettingPlayerClickListener(this, 1));
        binding.tunnelLayout.setOnClickListener(new ClickListener(this, 2));
        binding.captionLayout.setOnClickListener(new SettingPlayerClickListener(this, 2));
        binding.subtitleLayout.setOnClickListener(new ClickListener(this, 3));
        // The caption row gets both a click handler and a separate long-click handler.
        binding.captionLayout.setOnLongClickListener(new MultiLongClickListener(this, 2));
    }

    /**
     * Updates the label and stores the text under "ua" in PlayerSettings in one step, so the
     * screen and the stored value change together.
     */
    @Override
    public final void setUserAgent(String text) {
        binding.uaText.setText(text);
        PlayerSettings.put("ua", text);
    }

    /**
     * Only the label changes here. Unlike the user-agent and buffer setters, this method writes
     * nothing to PlayerSettings.
     */
    @Override
    public final void setSubtitleSize(int option) {
        binding.subtitleText.setText(String.valueOf(option));
    }

    /**
     * Stores index unclamped under "exo_buffer". The 1..15 clamp is applied only when
     * applyContentView next reads it, so a stored 20 is shown here as 20 but later as 15.
     */
    @Override
    public final void setBufferSize(int index) {
        binding.bufferText.setText(String.valueOf(index));
        PlayerSettings.put("exo_buffer", index);
    }
}
