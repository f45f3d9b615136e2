/*
 * Opens the collect, VOD, web, apps and crash screens the way the app does and checks what each
 * one shows. Most screens are launched through their static start methods from the plain activity
 * `from`, and the started screen is then picked up with VideoActivityTest.started. Tests that need
 * sites call VideoActivityTest.loadSites first. Results that arrive later are waited for with
 * ApiServerRule.await before any assertion.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.ui.custom.CustomVerticalGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.security.Permission;
import java.time.Duration;

import app.site.SiteManager;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import fragment.TypeFragment;
import testsupport.ApiServerRule;

/**
 * Collect, Vod, Web, Apps and the crash screen, each opened as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * DATA is static, so it is built when the class loads and is ready before this instance field
     * reads it, even though it is declared below.
     */
    @Rule
    public final ApiServerRule api = new ApiServerRule(DATA);

    // The stand-in server's data with 15 more videos in category 1, two pages of it, and a site
    // without categories.
    private static final File DATA = VideoActivityTest.data(data -> {
        JsonObject files = data.getAsJsonObject("files");
        // vod.json is kept as a JSON string inside "files". It is parsed here, changed, and
        // written back with toString further down, because changes to the parsed tree alone would
        // not reach the file.
        JsonObject vods = JsonParser.parseString(files.get("uploads/tvbox/vod.json").getAsString()).getAsJsonObject();
        JsonArray list = vods.getAsJsonArray("list");
        // i runs from 10 to 24, which adds 15 entries with ids "10" to "24" and names "短片10" to
        // "短片24".
        for (int i = 10; i < 25; i++) {
            // Each copy is cloned from the first entry. Without deepCopy, the same object would be
            // added again and again, and each addProperty would also rename the first entry.
            JsonObject vod = list.get(0).getAsJsonObject().deepCopy();
            vod.addProperty("vod_id", String.valueOf(i));
            vod.addProperty("vod_name", "短片" + i);
            list.add(vod);
        }
        files.addProperty("uploads/tvbox/vod.json", vods.toString());
        JsonObject store = JsonParser.parseString(files.get("uploads/tvbox/store.json").getAsString()).getAsJsonObject();
        store.getAsJsonArray("sites").add(JsonParser.parseString("{\"key\": \"bare\", \"name\": \"无分类\", \"api\": \"uploads/tvbox/bare.json\"}"));
        files.addProperty("uploads/tvbox/store.json", store.toString());
        files.addProperty("uploads/tvbox/bare.json", "{\"list\": []}");
    });

    /**
     * Every screen in these tests is started from this activity, so shadowOf(from) can report the
     * intent it was started with.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void collectShowsTheMatchesOfEverySearchableSite() {
        VideoActivityTest.loadSites();
        CollectActivity.start(from, "剧集", false);
        CollectActivity collect = VideoActivityTest.started(from, CollectActivity.class).get();
        // The second child of the top bar holds the result count. The test waits for it to read "共
        // 1 个结果" before it looks at the adapter.
        ApiServerRule.await(() -> ((TextView) collect.binding.topBar.getChildAt(1)).getText().toString().equals("共 1 个结果"));
        // Each adapter row is an array whose element 0 is the video name.
        assertEquals("演示剧集", collect.adapter.getItem(0)[0]);
        assertEquals(1, collect.adapter.getItemCount());
    }

    /**
     * Each category fragment is tagged with its type id. The lookup returns null until the
     * fragment has been added, which is why the waits check for null first.
     */
    private static TypeFragment category(VodActivity vod, String typeId) {
        return (TypeFragment) vod.getSupportFragmentManager().findFragmentByTag(typeId);
    }

    private static String firstName(TypeFragment category) {
        // Category rows are Gson objects, so the name is read from their "vod_name" field.
        return ((JsonObject) category.adapter.get(0)).get("vod_name").getAsString();
    }

    @Test
    public void vodListsCategoriesPageByPageOpensSearchAndThrottlesHeldKeys() {
        VideoActivityTest.loadSites();
        VodActivity.start(from, "demo", SiteManager.Holder.INSTANCE.getSite("demo"));
        VodActivity vod = VideoActivityTest.started(from, VodActivity.class).get();
        // The test waits for three types, for the fragment of type "1", and for its first page of
        // 10 rows.
        ApiServerRule.await(() -> vod.types.size() == 3 && category(vod, "1") != null && category(vod, "1").adapter.size() == 10);
        assertEquals("演示电影", firstName(category(vod, "1")));
        // Selecting the last row asks for page 2.
        ((CustomVerticalGridView) category(vod, "1").binding.recycler).setSelectedPosition(9);
        // The row count grows from 10 to 16 once page 2 has arrived.
        ApiServerRule.await(() -> category(vod, "1").adapter.size() == 16);
        // Clicking row 1 of the category strip switches to type "2", whose fragment is only
        // created at that point.
        vod.binding.recyclerList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ApiServerRule.await(() -> category(vod, "2") != null && category(vod, "2").adapter.size() == 1);
        assertEquals("演示剧集", firstName(category(vod, "2")));
        vod.findViewById(R.id.search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(vod).getNextStartedActivity().getComponent().getClassName());
        // A repeat count of 1 makes this event look like a key that is being held down.
        KeyEvent held = KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN), 0L, 1);
        vod.dispatchKeyEvent(held);
        assertTrue(vod.seeking);
        // While seeking is set, a second repeat is swallowed, and dispatchKeyEvent reports that it
        // was handled.
        assertTrue(vod.dispatchKeyEvent(held));
        // After 100 ms on the main looper the throttle has run out, so seeking is cleared again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(vod.seeking);
    }

    @Test
    public void vodOfASiteWithoutCategoriesSaysSo() {
        VideoActivityTest.loadSites();
        VodActivity.start(from, "bare", SiteManager.Holder.INSTANCE.getSite("bare"));
        VodActivity vod = VideoActivityTest.started(from, VodActivity.class).get();
        ApiServerRule.await(() -> ((TextView) vod.binding.topBar.getChildAt(1)).getText().toString().equals("暂无内容"));
    }

    @Test
    public void webLoadsItsAddress() {
        // The address is built on the rule's base URL, so it reaches the test server.
        String url = api.base() + "uploads/tvbox/about.html";
        WebActivity.start(from, url);
        WebActivity web = VideoActivityTest.started(from, WebActivity.class).get();
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void appsListsLaunchableAppsWithOptions() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.player";
        info.activityInfo.name = "com.example.player.Main";
        info.nonLocalizedLabel = "播放器";
        // Registers one launcher app, so the package manager query for MAIN with LAUNCHER returns
        // only this ResolveInfo.
        shadowOf(from.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        // Apps is built on its own rather than started from `from`. Its list is read from the
        // package manager during setup.
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        assertEquals("播放器", apps.adapter.getItem(0)[0]);
        // Row views only exist after layout, so the test waits for one child before it presses it.
        ApiServerRule.await(() -> apps.binding.recyclerList.getChildCount() == 1);
        View row = apps.binding.recyclerList.getChildAt(0);
        row.requestFocus();
        row.performLongClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Option 0 opens the system details screen for the app's package, as the next two
        // assertions check.
        options.getListView().performItemClick(null, 0, 0);
        Intent intent = shadowOf(apps).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.example.player", intent.getDataString());
    }

    @Test
    public void crashScreenShowsDetailsAndRestarts() {
        // The extras use the crash library's own keys. The config makes WebActivity the screen to
        // restart into.
        Intent crash = new Intent(from, CrashActivity.class).putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: 测试")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().restartActivity(WebActivity.class).get());
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        screen.findViewById(R.id.crash_details).performClick();
        // The details button shows a dialog whose standard message view holds the stack trace.
        TextView details = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(details.getText().toString().contains("IllegalStateException: 测试"));
        // This security manager allows every permission but turns System.exit into a
        // SecurityException, so the test JVM keeps running when the library exits.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            screen.findViewById(R.id.crash_restart).performClick();
            // This line is reached only if the click returned without calling exit.
            fail("the app restarts in a new process");
        } catch (SecurityException expected) {
            // The library ends the process after starting the restart screen.
        } finally {
            // The manager is cleared in finally, so later tests do not run under it, even if this
            // one fails.
            System.setSecurityManager(null);
        }
        // The restart intent was recorded before the exit was blocked, so it can still be read
        // here.
        assertEquals(WebActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
