/*
 * Starts HomeActivity against ApiServerRule's server and checks what the loaded config puts on
 * screen, and where clicks and keys lead. Several tests start a separate ApiServer with data
 * changed from VideoActivityTest.data, point admin_url at it, and stop it in finally. These cover
 * a missing site, a bad store file, two sites and no sites. Other tests cover the app-shortcut
 * picker, the menu, the screen-saver timer, the county picker and automatic sign-in.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ytmh.phone.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import app.adapter.SelectAdapter;
import app.storage2.PrefsUtil;
import app.util.UserSession;
import testsupport.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** Starts the home screen and waits until the vod config was loaded. */
    private HomeActivity loaded() {
        HomeActivity home = start();
        ApiServerRule.await(() -> home.binding.loading.getVisibility() == View.GONE);
        return home;
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one;
        // when none is left it returns null and this helper throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void configFillsTilesAndShortcuts() {
        HomeActivity home = loaded();
        // Each tile joins two config values with " | ".
        assertEquals("电视直播 | 直播", home.binding.mainName.getText().toString());
        assertEquals("电影 | 热门电影", home.binding.firstName.getText().toString());
        assertEquals("综艺 | 热门综艺", home.binding.thirdName.getText().toString());
        assertEquals("演示站点", home.binding.title.getText().toString());
        // The first tile opens CollectActivity and searches for the first part of its name.
        home.binding.firstLayout.performClick();
        Intent collect = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("电影", collect.getStringExtra("keyword"));
        // shortcut 1 is "bot===history" of the config
        home.binding.shortcuts.getChildAt(2).performClick();
        assertTrue(started(home).endsWith("HistoryActivity"));
        // the site's list arrives through CallbackAdapter kind 12
        ApiServerRule.await(() -> home.result != null);
        assertEquals(3, home.result.getList().size());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp")
    public void pickedAppShortcutShowsItsIconOpensTheAppUntilLongPressed() {
        HomeActivity home = loaded();
        // An installed package with a launcher activity in the shadow package manager becomes the
        // one entry the app picker finds.
        ComponentName main = new ComponentName("com.example.player", "com.example.player.Main");
        PackageInfo info = new PackageInfo();
        info.packageName = main.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = main.getPackageName();
        info.applicationInfo.nonLocalizedLabel = "播放器";
        shadowOf(home.getPackageManager()).installPackage(info);
        Drawable icon = new ColorDrawable(Color.GREEN);
        shadowOf(home.getPackageManager()).setApplicationIcon(main.getPackageName(), icon);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // Child 4 is an empty slot; clicking it opens the app-picker dialog.
        View slot = home.binding.shortcuts.getChildAt(4);
        slot.requestFocus();
        slot.performClick();
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The picker fills its list asynchronously, so the test waits for the single installed
        // app.
        ApiServerRule.await(() -> apps.getAdapter().getItemCount() == 1);
        // The dialog's list is laid out so that the holder for position 0 exists before it is
        // clicked.
        apps.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 800, 600);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The slot is fetched again after the pick, and the view found in that place must have
        // focus.
        slot = home.binding.shortcuts.getChildAt(4);
        assertTrue(slot.hasFocus());
        assertEquals("播放器", ((TextView) slot.findViewById(R.id.shortcut_name)).getText().toString());
        assertSame(icon, ((ImageView) slot.findViewById(R.id.shortcut_icon)).getDrawable());
        // A newly created home screen shows the same icon, so the pick is kept beyond this
        // activity instance.
        assertSame(icon, ((ImageView) loaded().binding.shortcuts.getChildAt(4).findViewById(R.id.shortcut_icon)).getDrawable());
        slot.performClick();
        assertEquals(main, shadowOf(home).getNextStartedActivity().getComponent());
        // A long press removes shortcut 3 from preferences and the slot returns to the add label.
        slot.performLongClick();
        assertTrue(!PrefsUtil.contains("home_shortcut_3"));
        assertEquals("添加", ((TextView) home.binding.shortcuts.getChildAt(4).findViewById(R.id.shortcut_name)).getText().toString());
    }

    @Test
    public void menuKindsOpenTheirScreens() {
        HomeActivity home = loaded();
        View[] menu = {home.binding.apps, home.binding.more, home.binding.vod, home.binding.push, home.binding.keep, home.binding.history, home.binding.live};
        String[] screens = {"AppsActivity", "MoreActivity", "VodActivity", "PushActivity", "KeepActivity", "HistoryActivity", "LiveActivity"};
        // menu[i] and screens[i] pair each menu view with the activity it must start; the failure
        // message names the screen.
        for (int i = 0; i < menu.length; i++) {
            menu[i].performClick();
            assertTrue(screens[i], started(home).endsWith(screens[i]));
        }
    }

    @Test
    public void dpadDownOpensHistory() {
        HomeActivity home = start();
        // Runs without waiting for the config: DPAD down on actionLayout already opens history.
        home.binding.actionLayout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(started(home).endsWith("HistoryActivity"));
    }

    @Test
    public void screenSaverStartsAfterFiveMinutesWithoutAKeyWhileSwitchedOn() {
        HomeActivity home = start();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        // A key at minute four restarts the five-minute idle wait. At minute eight (four after the
        // key) nothing has started, and at minute nine (five after the key) ScreenSaver opens.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(started(home).endsWith("ScreenSaver"));

        // With OFF_SCREEN_ACTIVITY false, even ten idle minutes after a key start nothing.
        PrefsUtil.put("OFF_SCREEN_ACTIVITY", false);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void countyPickerStoresTheCounty() {
        HomeActivity home = start();
        home.binding.county.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView counties = dialog.findViewById(R.id.county_list_view);
        // Idling lets queued main-thread work fill the county list before the item click.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 is stored by its code and shown by its name, and picking it closes the dialog.
        counties.performItemClick(counties, 1, 1);
        assertEquals("110102", PrefsUtil.get("county_code", ""));
        assertEquals("西城区", home.binding.county.getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void autoLoginSavesTheTokenInMode4() {
        // The session is cleared first, so only the start-up auto login in mode 4 can sign in.
        UserSession.setUser(null);
        start();
        ApiServerRule.await(UserSession::isLoggedIn);
        assertTrue(!PrefsUtil.get("user_token", "").isEmpty());
    }

    @Test
    public void invalidConfigIsLoadedAgainAfter5s() throws Exception {
        // A copy of the server data without "site" gives a config the home screen does not apply.
        ApiServer bad = ApiServer.start(VideoActivityTest.data(d -> d.remove("site")));
        PrefsUtil.put("admin_url", bad.base());
        HomeActivity home = start();
        // basic_config shows the answer has been saved; the short sleep and looper idle let the
        // screen process it, and the main tile stays empty.
        ApiServerRule.await(() -> PrefsUtil.contains("basic_config"));
        Thread.sleep(300L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", home.binding.mainName.getText().toString());
        // The good server is back before the five-second reload runs; idling five seconds fires
        // the reload, which then fills the tile.
        bad.stop();
        PrefsUtil.put("admin_url", api.base());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ApiServerRule.await(() -> home.binding.mainName.length() > 0);
    }

    @Test
    public void vodConfigFailureShowsTheError() throws Exception {
        // The first store's url points to another file path, so loading the vod config fails with
        // the parse-failure toast.
        ApiServer bad = ApiServer.start(VideoActivityTest.data(d -> d.getAsJsonArray("storeConfig").get(0).getAsJsonObject().addProperty("url", "uploads/tvbox/none.json")));
        PrefsUtil.put("admin_url", bad.base());
        // finally stops the extra server even when an assertion fails, so it does not outlive the
        // test.
        try {
            loaded();
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("配置解析失败"));
        } finally {
            bad.stop();
        }
    }

    @Test
    public void chosenHomeSiteLeadsLauncherAndVodAfterARestart() throws Exception {
        // Adds a second site with its own vod file holding one type and one item, so the chosen
        // site can be told apart by name.
        ApiServer two = ApiServer.start(VideoActivityTest.data(d -> {
            JsonObject files = d.getAsJsonObject("files");
            files.addProperty("uploads/tvbox/store.json", "{\"sites\": [{\"key\": \"demo\", \"name\": \"演示站点\", \"api\": \"uploads/tvbox/vod.json\"}, "
                    + "{\"key\": \"two\", \"name\": \"第二站点\", \"api\": \"uploads/tvbox/vod2.json\"}]}");
            files.addProperty("uploads/tvbox/vod2.json", "{\"class\": [{\"type_id\": \"5\", \"type_name\": \"纪录片\"}], \"list\": [{\"vod_id\": \"9\", \"type_id\": \"5\", \"vod_name\": \"第二站点纪录片\"}]}");
        }));
        PrefsUtil.put("admin_url", two.base());
        try {
            HomeActivity home = loaded();
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // Opens the home-site picker in settings; onClick(1) chooses the second site, and the
            // running home screen updates its title and list.
            settings.findViewById(R.id.home).performClick();
            ((SelectAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getAdapter()).onClick(1);
            assertEquals("第二站点", home.binding.title.getText().toString());
            ApiServerRule.await(() -> home.result != null && home.result.getList().get(0).get("vod_name").getAsString().equals("第二站点纪录片"));
            home.binding.vod.performClick();
            // The VodActivity is built from the intent the home screen just started, so it
            // receives the chosen site.
            VodActivity vod = Robolectric.buildActivity(VodActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            ApiServerRule.await(() -> vod.types.size() == 1);
            assertEquals("第二站点", vod.site.getName());
            assertEquals("纪录片", vod.types.get(0).get("type_name").getAsString());
            // A new HomeActivity instance still shows the second site, so the choice outlives the
            // first screen.
            assertEquals("第二站点", loaded().binding.title.getText().toString());
        } finally {
            two.stop();
        }
    }

    @Test
    public void noHomeSiteConfigured() throws Exception {
        // An empty sites array leaves no home site, so the vod menu only shows a toast and starts
        // nothing.
        ApiServer bad = ApiServer.start(VideoActivityTest.data(d -> d.getAsJsonObject("files").addProperty("uploads/tvbox/store.json", "{\"sites\": []}")));
        PrefsUtil.put("admin_url", bad.base());
        try {
            HomeActivity home = loaded();
            home.binding.vod.performClick();
            assertEquals("没有配置首页站点", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(home).getNextStartedActivity());
        } finally {
            bad.stop();
        }
    }
}
