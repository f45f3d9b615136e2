/*
 * Builds the settings screen. applyContentView loads the label arrays for the player, decode,
 * scale, quality, render and size choices, then initSettings fills every value row from stored
 * settings, the config database and the current profile. Row taps and long presses go to
 * SettingClickListener, SettingClickListener2 and SettingLongClickListener, and the index passed
 * with each listener selects the row's action. A config picked in a dialog goes through
 * loadConfig; after a vod load, reload closes the progress and redraws all rows. A RefreshEvent of
 * type 4 updates only the wallpaper number.
 */
package com.zennovio.android.tv.ui.activity;

import android.view.View;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;
import com.ytmh.phone.tv.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.config.ConfigEntry;
import app.config.SiteBean;
import app.dispatch.TaskRunnable;
import app.site.CacheSettings;
import app.site.ConfigActionTask;
import app.site.LiveSourceManager;
import app.site.ProfileUtil;
import app.site.SiteDataTask;
import app.site.SiteManager;
import app.storage2.PrefsUtil;
import app.ui.handler.SettingCallback;
import app.ui.handler.SettingClickListener;
import app.ui.handler.SettingClickListener2;
import app.ui.handler.SettingLongClickListener;
import app.ui.handler.SettingPageRefreshTask;
import app.ui.handler.SettingRefreshTask;
import app.ui.handler.SettingTaskCallback;
import app.util.ScreenUtil;
import app.util.TextUtil;
import app.util.ToastUtil;
import base.BaseActivity;
import core.LayoutBinding;
import event.RefreshEvent;
import settings.Setting;
import ui.binding.SettingBinding;

/**
 * The settings screen: the config addresses (vod, live, wallpaper), the home site, the player
 * options, screen saver, proxy, backup, cache, about, site switches, launcher and update rows.
 */
public class SettingActivity extends BaseActivity {
    public SettingBinding binding;
    // The config type (0 vod, 1 live, 2 wallpaper) of the dialog opened last.
    public int dialogMode;
    /**
     * Each stored setting is used directly as an index into one of these arrays. A stored value
     * outside an array's range throws in initSettings.
     */
    public String[] playerNames;
    public String[] decodeNames;
    public String[] scaleNames;
    public String[] quality;
    public String[] render;
    public String[] size;

    @Override
    public LayoutBinding applyViewBinding() {
        return binding = new SettingBinding(getLayoutInflater().inflate(R.layout.activity_setting, null, false));
    }

    @Override
    public void applyContentView() {
        // These must be loaded before initSettings, which indexes them.
        playerNames = ScreenUtil.getStringArray(R.array.select_player);
        decodeNames = ScreenUtil.getStringArray(R.array.select_decode);
        scaleNames = ScreenUtil.getStringArray(R.array.select_scale);
        quality = ScreenUtil.getStringArray(R.array.select_quality);
        render = ScreenUtil.getStringArray(R.array.select_render);
        size = ScreenUtil.getStringArray(R.array.select_size);
        initSettings();
    }

    @Override
    public void applyListeners() {
        // One listener class serves many rows, and the integer picks the case it runs, so each
        // index here must match that class. The vod row and its value text both get listeners,
        // with different indices.
        click(R.id.vod, new SettingClickListener(this, 0));
        binding.vodText.setOnClickListener(new SettingClickListener(this, 1));
        click(R.id.live, new SettingClickListener(this, 2));
        click(R.id.wall, new SettingClickListener(this, 3));
        click(R.id.wallRefresh, new SettingClickListener(this, 4));
        click(R.id.player, new SettingClickListener(this, 5));
        click(R.id.decode, new SettingClickListener(this, 6));
        click(R.id.scale, new SettingClickListener(this, 7));
        click(R.id.home, new SettingClickListener(this, 8));
        click(R.id.offScreen, new SettingClickListener(this, 9));
        click(R.id.proxy, new SettingClickListener(this, 10));
        click(R.id.backup, new SettingClickListener(this, 11));
        click(R.id.about, new SettingClickListener(this, 12));
        click(R.id.manage, new SettingClickListener(this, 13));
        click(R.id.quality, new SettingClickListener2(this, 0));
        click(R.id.liveHistory, new SettingClickListener2(this, 1));
        click(R.id.render, new SettingClickListener2(this, 2));
        click(R.id.size, new SettingClickListener2(this, 3));
        click(R.id.launcher, new SettingClickListener2(this, 4));
        click(R.id.wallConfig, new SettingClickListener2(this, 5));
        click(R.id.cache, new SettingClickListener2(this, 6));
        click(R.id.update, new SettingClickListener2(this, 7));
        // Five rows also have long-press actions, chosen by index the same way.
        findViewById(R.id.backup).setOnLongClickListener(new SettingLongClickListener(this, 0));
        findViewById(R.id.update).setOnLongClickListener(new SettingLongClickListener(this, 1));
        findViewById(R.id.player).setOnLongClickListener(new SettingLongClickListener(this, 2));
        findViewById(R.id.wall).setOnLongClickListener(new SettingLongClickListener(this, 3));
        findViewById(R.id.live).setOnLongClickListener(new SettingLongClickListener(this, 4));
    }

    private void click(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    /**
     * Runs once at startup and again from reload, rewriting every row from storage each time. It
     * reads the database on the calling thread and ends by starting ConfigActionTask kind 9 in the
     * background.
     */
    public void initSettings() {
        binding.vodText.setText(name(ProfileUtil.Holder.INSTANCE.current()));
        // Shows the name of whatever find(1) returns, or an empty string when it returns nothing.
        binding.liveText.setText(name(AppDatabase.get().getConfigDao().find(1)));
        binding.wallText.setText(String.valueOf(Setting.getWall()));
        binding.homeText.setText(ProfileUtil.Holder.INSTANCE.getHome().getName());
        binding.playerText.setText(playerNames[Setting.getPlayer()]);
        binding.decodeText.setText(decodeNames[Setting.getDecode()]);
        binding.scaleText.setText(scaleNames[Setting.getScale()]);
        binding.qualityText.setText(quality[Setting.getQuality()]);
        binding.renderText.setText(render[Setting.getRender()]);
        binding.sizeText.setText(size[Setting.getSize()]);
        refreshOffScreen();
        binding.proxyText.setText(Setting.getProxy());
        binding.backupText.setText(AppDatabase.getBackupInfo());
        binding.versionText.setText(getString(R.string.setting_version, TextUtil.getVersionName(this)));
        App.runInBackground(new ConfigActionTask(new SettingTaskCallback(this), 9));
    }

    /**
     * Lets a missing config display as an empty label instead of throwing.
     */
    private static String name(ConfigEntry config) {
        return config == null ? "" : config.getName();
    }

    public void refreshOffScreen() {
        // The flag defaults to false, so the row reads off until it has been switched on.
        binding.offScreenText.setText(PrefsUtil.get("OFF_SCREEN_ACTIVITY", Boolean.FALSE) ? R.string.setting_on : R.string.setting_off);
    }

    /**
     * The position of the home site among the vod config's sites.
     */
    public int getSelectedPosition() {
        // Returns the first site whose key equals the home key. If none matches, including an
        // empty list, the result is 0. Example: sites keyed a, b, c give 1 for home key b and 0
        // for home key z.
        String key = ProfileUtil.Holder.INSTANCE.getHome().getKey();
        List<SiteBean> sites = SiteManager.Holder.INSTANCE.getSites();
        for (int i = 0; i < sites.size(); i++) {
            if (key.equals(sites.get(i).getKey())) return i;
        }
        return 0;
    }

    /**
     * Loads a config that a dialog picked (it is already the type's latest): a vod config through
     * the vod loader (a failure is shown), a live list through the live loader, a wallpaper
     * through CacheSettings (a failed download falls back to the default wallpaper config).
     */
    public void loadConfig(ConfigEntry config) {
        // Type 2 takes the wallpaper path and type 1 the live path. Every other type, not only 0,
        // falls through to the vod path.
        if (config.getType() == 2) {
            CacheSettings.Holder.INSTANCE.apply(config);
            CacheSettings.Holder.INSTANCE.load(new SettingPageRefreshTask(this));
        } else if (config.getType() == 1) {
            LiveSourceManager.Holder.INSTANCE.init();
            LiveSourceManager.Holder.INSTANCE.load(new SettingRefreshTask(this));
        } else {
            // reload closes this progress once the vod load is done.
            ToastUtil.showProgress(this);
            // Stored on the shared SiteDataTask before the background run starts. The field stays
            // set afterwards, and VideoActivity reads it to find the store a site belongs to.
            SiteDataTask.Holder.INSTANCE.config = config;
            App.runInBackground(new TaskRunnable(SiteDataTask.Holder.INSTANCE, new SettingCallback(this), 18));
        }
    }

    /**
     * After a vod config was loaded: the screen shows it.
     */
    public static void reload(SettingActivity activity) {
        // Closes the progress that loadConfig's vod branch opened, then redraws every row from the
        // newly loaded config.
        ToastUtil.dismiss();
        activity.initSettings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRefreshEvent(RefreshEvent event) {
        // Events of any other type are ignored. The handler runs on the main thread, so it may set
        // the view directly.
        if (event.type == 4) binding.wallText.setText(String.valueOf(Setting.getWall()));
    }
}
