/*
 * Drives the settings screen under Robolectric and checks that each row click, long press or
 * dialog entry reaches both the stored setting and the row's label. Each test builds a fresh
 * activity with open(). click() presses a row and returns the dialog it shows, and enter() types
 * an address into that dialog and confirms it. The rule starts a local server seeded with
 * LiveActivityTest's live list, and api.base() prefixes every config address the dialogs load.
 * Results that appear only after a load or a file operation are waited for with
 * ApiServerRule.await rather than asserted at once.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.db.AppDatabase;
import com.ytmh.phone.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.adapter.SelectAdapter;
import app.site.LiveSourceManager;
import app.site.ProfileUtil;
import app.storage2.PrefsUtil;
import app.util.FileUtil;
import settings.PlayerSettings;
import settings.Setting;
import testsupport.ApiServerRule;

/**
 * The settings screen: its rows change their settings, its dialogs load configs.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule(LiveActivityTest.withLiveList());

    /**
     * setup() runs create, start, resume and visible, so rows and their labels are bound before a
     * test touches them.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * This expects the click to show a dialog synchronously. If the row shows none,
     * getLatestDialog returns whatever dialog was shown last, possibly one from an earlier click.
     */
    private static Dialog click(SettingActivity activity, int row) {
        activity.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * This only fits rows whose dialog has an R.id.input EditText and an R.id.positive button; any
     * other dialog fails the cast or the lookup.
     */
    private static void enter(SettingActivity activity, int row, String address) {
        Dialog dialog = click(activity, row);
        ((EditText) dialog.findViewById(R.id.input)).setText(address);
        dialog.findViewById(R.id.positive).performClick();
    }

    @Test
    public void rowsChangeTheirSettings() {
        SettingActivity activity = open();
        // One click moves the player setting to 1, whose label is IJK.
        activity.findViewById(R.id.player).performClick();
        assertEquals(1, Setting.getPlayer());
        assertEquals("IJK", text(activity.binding.playerText));
        // Two clicks bring decode back to 0, so the row toggles between two values.
        activity.findViewById(R.id.decode).performClick();
        activity.findViewById(R.id.decode).performClick();
        assertEquals(0, Setting.getDecode());
        activity.findViewById(R.id.scale).performClick();
        assertEquals("16:9", text(activity.binding.scaleText));
        activity.findViewById(R.id.quality).performClick();
        activity.findViewById(R.id.render).performClick();
        // Quality, render and size are each clicked once before checking: quality and render land
        // on 1, and size shows 中.
        activity.findViewById(R.id.size).performClick();
        assertEquals(1, Setting.getQuality());
        assertEquals(1, Setting.getRender());
        assertEquals("中", text(activity.binding.sizeText));

        activity.findViewById(R.id.offScreen).performClick();
        // The off-screen switch is kept in PrefsUtil under OFF_SCREEN_ACTIVITY rather than in
        // Setting. Because the default passed here is true, a missing key would fail the
        // assertion.
        assertFalse(PrefsUtil.get("OFF_SCREEN_ACTIVITY", true));
        assertEquals("关闭", text(activity.binding.offScreenText));
        activity.findViewById(R.id.wall).performClick();
        assertEquals(2, Setting.getWall());
        assertEquals("2", text(activity.binding.wallText));
        // A long press on the wall row stores lock_background as true instead of stepping the
        // wallpaper number.
        activity.findViewById(R.id.wall).performLongClick();
        assertTrue(PrefsUtil.get("lock_background", false));
        // A long press on backup turns automatic backup on; with no backup made yet, the label
        // reads 自动 无备份.
        activity.findViewById(R.id.backup).performLongClick();
        assertTrue(Setting.isBackupAuto());
        assertEquals("自动 无备份", text(activity.binding.backupText));
        // With storage allowed, the backup row backs up and the label shows when.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.backup).performClick();
        // Completion shows up as the backup flag file existing and the label's time text starting
        // with 20 after the 自动 prefix.
        ApiServerRule.await(() -> AppDatabase.getBackupFlag().exists() && text(activity.binding.backupText).startsWith("自动 20"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 4096-byte file in the cache directory makes the size label read 4 KB once the screen
        // has measured it, so the clear has something to remove.
        File junk = new File(FileUtil.getCacheDir(), "junk");
        Files.write(junk.toPath(), new byte[4096]);
        SettingActivity activity = open();
        ApiServerRule.await(() -> text(activity.binding.cacheText).equals("4 KB"));
        // Clicking the cache row empties the cache, resets the label to 0 KB and shows the 缓存已清除
        // toast; the file itself must be gone too.
        activity.findViewById(R.id.cache).performClick();
        ApiServerRule.await(() -> text(activity.binding.cacheText).equals("0 KB"));
        assertFalse(junk.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configDialogsLoadTheirConfigs() {
        SettingActivity activity = open();
        // Entering the store config address starts a load. The label switches to that address only
        // once the load finishes, and by then the home label names the first site.
        enter(activity, R.id.vod, api.base() + "uploads/tvbox/store.json");
        ApiServerRule.await(() -> text(activity.binding.vodText).equals(api.base() + "uploads/tvbox/store.json"));
        assertEquals("演示站点", text(activity.binding.homeText));
        ((SelectAdapter) ((RecyclerView) click(activity, R.id.home).findViewById(R.id.list)).getAdapter()).onClick(0);
        // Choosing position 0 in the home dialog's list makes 演示站点 the profile's home site.
        assertEquals("演示站点", ProfileUtil.Holder.INSTANCE.getHome().getName());

        enter(activity, R.id.live, api.base() + "uploads/tvbox/live.json");
        ApiServerRule.await(() -> text(activity.binding.liveText).equals(api.base() + "uploads/tvbox/live.json"));
        // The live config parses into two sources held in LiveSourceManager's current list.
        assertEquals(2, LiveSourceManager.Holder.INSTANCE.current.size());
        // The live history loads an address used before again.
        LiveSourceManager.Holder.INSTANCE.current = null;
        ((SelectAdapter) ((RecyclerView) click(activity, R.id.liveHistory).findViewById(R.id.list)).getAdapter()).onClick(0);
        // current is cleared first, so becoming non-null again proves that the history entry
        // reloaded the address.
        ApiServerRule.await(() -> LiveSourceManager.Holder.INSTANCE.current != null);

        // The manage dialog flips a site's search switch; a long press sets them all.
        RecyclerView sites = click(activity, R.id.manage).findViewById(R.id.list);
        ((SelectAdapter) sites.getAdapter()).onClick(0);
        // Clicking the first site in the manage dialog turns its search switch off, as read back
        // from the database by key demo.
        assertFalse(AppDatabase.get().siteDao().findByKey("demo").isSearchable());
        ((SelectAdapter) sites.getAdapter()).getLongClickListener(((SelectAdapter) sites.getAdapter()).items.get(0)).onLongClick(null);
        // The long press on that same item then sets every site searchable, so demo reads true
        // again.
        assertTrue(AppDatabase.get().siteDao().findByKey("demo").isSearchable());

        // Nothing normally listens on port 1 of the loopback address, so the fetch fails and the
        // toast starts with 配置获取失败.
        enter(activity, R.id.vod, "http://127.0.0.1:1/store.json");
        ApiServerRule.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("配置获取失败"));
    }

    @Test
    public void wallpaperIsDownloadedFromItsConfig() {
        SettingActivity activity = open();
        // The wallpaper config points at an image. When the download finishes, the image fills
        // configFile(0) and the wall setting becomes 0.
        enter(activity, R.id.wallConfig, api.base() + "uploads/tvbox/logo.png");
        ApiServerRule.await(() -> FileUtil.configFile(0).length() > 0 && PlayerSettings.get("wall", 1) == 0);

        // The server has no none.png, so the refresh fails and the toast carries the 404 status
        // after 配置解析失败：.
        enter(activity, R.id.wallConfig, api.base() + "uploads/tvbox/none.png");
        activity.findViewById(R.id.wallRefresh).performClick();
        ApiServerRule.await(() -> "配置解析失败：404".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutProxyAndLauncherDialogs() {
        SettingActivity activity = open();
        Dialog about = click(activity, R.id.about);
        // The about text arrives after a load, so the dialog's content is awaited rather than read
        // at once.
        ApiServerRule.await(() -> text(about.findViewById(R.id.text)).contains("演示影视会员服务说明"));

        // The proxy is used from now on.
        Dialog proxy = click(activity, R.id.proxy);
        EditText input = proxy.findViewById(R.id.input);
        input.setText("127.0.0.1:8888");
        proxy.findViewById(R.id.positive).performClick();
        // The proxy is stored under proxy and shown on the row as soon as positive is clicked,
        // with no wait.
        assertEquals("127.0.0.1:8888", PlayerSettings.getString("proxy"));
        assertEquals("127.0.0.1:8888", text(activity.binding.proxyText));

        Dialog tip = click(activity, R.id.launcher);
        // The launcher row first shows a tip mentioning 默认桌面. Confirming it starts an intent with
        // the HOME category.
        assertTrue(text(tip.findViewById(R.id.desc)).contains("默认桌面"));
        tip.findViewById(R.id.confirm).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
