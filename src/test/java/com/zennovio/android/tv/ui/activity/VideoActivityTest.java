/*
 * Exercises the video screen through its entry routes: a pushed link, a site video from the VOD
 * config, a kept video reopened from KeepActivity, an unknown id, and a member-only store opened
 * by a non-member. DATA rewrites the server's data file so that the first demo video gains a
 * second source and a danmaku file, and the rule serves that copy. Tests that play site videos
 * first call loadSites() to give SiteDataTask its sites. They then start VideoActivity from a
 * plain activity and build the screen from the recorded intent with started(). The member tests
 * restart the server with vipverifyswitch 1 and take the membership dialog through payment.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.db.AppDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

import apiserver.ApiServer;
import app.config.ConfigEntry;
import app.config.HistoryEntity;
import app.dialog.OpenMembershipDialog;
import app.site.ProfileUtil;
import app.site.SiteDataTask;
import app.storage2.PrefsUtil;
import app.util.UserSession;
import app.tv.callback.TaskCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import settings.PlayerSettings;
import testsupport.ApiServerRule;

/**
 * The video screen, opened for a pushed link and for a video of a site of the VOD config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoActivityTest.Traffic.class)
public class VideoActivityTest {
    // The stand-in server's data with a second source and danmaku for the first video of site demo.
    static final File DATA = data();

    @Rule
    public final ApiServerRule api = new ApiServerRule(DATA);

    // A device that counts this app's traffic (Robolectric reports none).
    @Implements(TrafficStats.class)
    public static class Traffic extends ShadowTrafficStats {
        /**
         * getUidRxBytes answers 0 for every uid, which is a supported value unlike
         * TrafficStats.UNSUPPORTED. Tests set the total received bytes themselves with
         * setTotalRxBytes.
         */
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 0L;
        }
    }

    /** A copy of the stand-in server's data file with a change. */
    static File data(Consumer<JsonObject> change) {
        // Reads the server's data file, lets change edit the parsed JSON in place, and writes the
        // result to a new temp file. IOException is rethrown unchecked so that the method can
        // initialise a static field.
        try {
            JsonObject data = JsonParser.parseString(Files.readString(ApiServer.DATA.toPath())).getAsJsonObject();
            change.accept(data);
            // Each call makes a separate temp file, so every edited copy is kept apart from
            // ApiServer.DATA and from other copies.
            File file = File.createTempFile("api-data", ".json");
            Files.writeString(file.toPath(), data.toString());
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static File data() {
        return data(data -> {
            JsonObject files = data.getAsJsonObject("files");
            // Under files, each served path maps to its body as a string, so vod.json is parsed,
            // edited and stored back as text.
            JsonObject vods = JsonParser.parseString(files.get("uploads/tvbox/vod.json").getAsString()).getAsJsonObject();
            JsonObject vod = vods.getAsJsonArray("list").get(0).getAsJsonObject();
            vod.addProperty("vod_play_from", "demo$$$备用");
            // $$$ separates sources. vod_play_from names demo and 备用, and the appended 正片 link on
            // port 9 becomes the only episode of 备用.
            vod.addProperty("vod_play_url", vod.get("vod_play_url").getAsString() + "$$$正片$http://127.0.0.1:9/3.mp4");
            vod.addProperty("vod_danmaku", "uploads/tvbox/dm.xml");
            files.addProperty("uploads/tvbox/vod.json", vods.toString());
            // dm.xml holds a single danmaku comment, 你好, which the vod_danmaku property above
            // points at.
            files.addProperty("uploads/tvbox/dm.xml", "<i><d p=\"1,1,25,16777215\">你好</d></i>");
        });
    }

    // Loads the VOD config as the vod loader does.
    static void loadSites() {
        // The config is set on the shared holder before fetch, so the sites from store.json are
        // loaded for the screens a test opens.
        SiteDataTask.Holder.INSTANCE.config = ConfigEntry.create(0, "uploads/tvbox/store.json", "测试");
        SiteDataTask.Holder.INSTANCE.fetch(new TaskCallback());
    }

    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once; the class check fails fast if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void pushedLinkShowsArtworkAndNetSpeedAndKeepsHistory() {
        PlayerSettings.put("flag", 2);
        // Total received bytes are set to 4096 × 1024, so the speed labels have a count to turn
        // into a B/s value.
        ShadowTrafficStats.setTotalRxBytes(4096 * 1024);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "http://127.0.0.1:9/live.m3u8";
        // The pushed link serves as both the id and the name, with home_movie.png as the artwork.
        VideoActivity.start(from, "push_agent", link, link, "uploads/tvbox/home_movie.png", null, false, false, false);
        ActivityController<VideoActivity> controller = started(from, VideoActivity.class);
        VideoActivity video = controller.get();
        ApiServerRule.await(() -> video.binding.sideBinding.netSpeed.getText().toString().endsWith("B/s"));
        assertEquals(link, video.playback.url);
        // Clicking the player container shows the controls, and their own speed label and artwork
        // then fill in.
        video.binding.playerContainer.performClick();
        ApiServerRule.await(() -> video.binding.controlsBinding.netSpeed.getText().toString().endsWith("B/s"));
        ApiServerRule.await(() -> video.binding.controlsBinding.artwork.getDrawable() != null);
        assertEquals(View.VISIBLE, video.binding.controlsBinding.artwork.getVisibility());
        // Pausing saves history. Its key joins the agent and the link with @@, and the link is
        // kept as the video name.
        controller.pause();
        HistoryEntity history = AppDatabase.get().historyDao().findByProfile(ProfileUtil.getProfileId()).get(0);
        assertEquals("push_agent@@" + link, history.getKey());
        assertEquals(link, history.getVodName());
    }

    @Test
    public void siteVideoResumesHistoryPlaysEpisodesShowsDanmakuAndHistoryCanBeOff() {
        loadSites();
        HistoryEntity saved = new HistoryEntity();
        saved.setKey("demo@@1");
        saved.setCid(ProfileUtil.getProfileId());
        saved.setVodFlag("demo");
        saved.setVodRemarks("第2集");
        saved.setPosition(90000);
        // History for demo@@1 records episode 第2集 at position 90000, so opening the video should
        // resume there.
        AppDatabase.get().historyDao().insertOrUpdate(saved);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.start(from, "demo", "1", "演示电影", "");
        ActivityController<VideoActivity> controller = started(from, VideoActivity.class);
        VideoActivity video = controller.get();
        // Both the playback URL and the danmaku view's d_3 must be non-null before checking,
        // because they load separately.
        ApiServerRule.await(() -> video.playback.url != null && video.binding.danmakuView.d_3 != null);
        // video1-2.mp4 is played for the second episode, matching the saved 第2集, and the saved
        // position is restored.
        assertEquals(api.base() + "uploads/tvbox/video1-2.mp4", video.playback.url);
        assertEquals(90000, video.playback.getCurrent());
        // The source and episode playing show apart.
        assertTrue(video.binding.flagGrid.findViewHolderForAdapterPosition(0).itemView.isActivated());
        assertTrue(video.binding.episodeGrid.findViewHolderForAdapterPosition(1).itemView.isActivated());
        assertEquals("演示电影的简介。", video.binding.infoText.getText().toString());
        // A positive height shows that the episode grid was laid out with its rows.
        assertTrue(video.binding.episodeGrid.getHeight() > 0);
        video.binding.episodeGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking episode 0 switches playback to video1.mp4.
        assertEquals(api.base() + "uploads/tvbox/video1.mp4", video.playback.url);
        video.binding.flagGrid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking source 1 sets the flag to 备用 at once. Its row is only checked as activated after
        // the main looper idles, so the grid update is posted.
        assertEquals("备用", video.flag);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.binding.flagGrid.findViewHolderForAdapterPosition(1).itemView.isActivated());
        assertEquals("http://127.0.0.1:9/3.mp4", video.playback.url);
        // Turning the history toggle off means pause keeps the saved remarks at 第2集 instead of the
        // episode now playing.
        video.binding.controlsBinding.history.performClick();
        assertEquals("记录：关", video.binding.controlsBinding.history.getText().toString());
        controller.pause();
        assertEquals("第2集", AppDatabase.get().historyDao().findByProfile(ProfileUtil.getProfileId()).get(0).getVodRemarks());
        // The site's name opens its on-demand screen.
        TextView site = video.findViewById(R.id.site);
        // A touch down and up on the site name opens VodActivity with key demo.
        site.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        site.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("demo", started(video, VodActivity.class).getIntent().getStringExtra("key"));
    }

    @Test
    public void keptVideoShowsInKeepOpensAndCanBeUnkept() {
        loadSites();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.start(from, "demo", "1", "演示电影", "uploads/tvbox/home_movie.png");
        VideoActivity video = started(from, VideoActivity.class).get();
        View keep = video.findViewById(R.id.keep);
        keep.performClick();
        // Clicking keep adds the video to the kept list with toast 已加入收藏, so a KeepActivity built
        // afterwards lists it first.
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        KeepActivity activity = Robolectric.buildActivity(KeepActivity.class).setup().get();
        assertEquals("演示电影", activity.adapter.items.get(0).getVodName());
        // HistoryActivityTest.item gives the row at position 0, whose image loads from the artwork
        // address.
        View item = HistoryActivityTest.item(activity.binding.recyclerList, 0);
        ApiServerRule.await(() -> ((ImageView) item.findViewById(R.id.image)).getDrawable() != null);
        item.performClick();
        // Clicking the kept row reopens VideoActivity with id 1.
        assertEquals("1", started(activity, VideoActivity.class).getIntent().getStringExtra("id"));
        // Clicking keep again on the video removes it, and the already open KeepActivity's adapter
        // drops to zero items.
        keep.performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void unknownVideoSaysNotFound() {
        loadSites();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Id 404 is not among the demo site's videos, so the error text shows 没有找到该影片.
        VideoActivity.start(from, "demo", "404", "无", "");
        VideoActivity video = started(from, VideoActivity.class).get();
        ApiServerRule.await(() -> video.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("没有找到该影片", video.binding.errorText.getText().toString());
    }

    // The launcher with the store marked vipverifyswitch 1, signed in as a non-member.
    private HomeActivity memberStoreHome() throws Exception {
        // Signs out, then replaces the server with one whose first storeConfig entry has
        // vipverifyswitch 1. admin_url is pointed at the new base so that later requests reach it.
        UserSession.setUser(null);
        api.server.stop();
        api.server = ApiServer.start(data(d -> d.getAsJsonArray("storeConfig").get(0).getAsJsonObject().addProperty("vipverifyswitch", 1)));
        PrefsUtil.put("admin_url", api.base());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // HomeActivity is built with ACTION_MAIN and counts as ready once its loading view is gone
        // and a user is logged in.
        ApiServerRule.await(() -> home.binding.loading.getVisibility() == View.GONE && UserSession.isLoggedIn());
        return home;
    }

    private static OpenMembershipDialog membershipDialog() {
        // The dialog counts as ready only when it is the latest dialog and its adapter holds both
        // plans.
        ApiServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof OpenMembershipDialog
                && ((OpenMembershipDialog) ShadowDialog.getLatestDialog()).adapter.getItemCount() == 2);
        return (OpenMembershipDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void memberSiteAsksNonMemberToPayAndPlaysOnlyOncePaid() throws Exception {
        HomeActivity home = memberStoreHome();
        VideoActivity.start(home, "demo", "1", "演示电影", "");
        VideoActivity video = started(home, VideoActivity.class).get();
        OpenMembershipDialog dialog = membershipDialog();
        RecyclerView plans = (RecyclerView) dialog.listView;
        plans.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The plan list is measured and laid out at 800×600 by hand, so view holders exist for
        // findViewHolderForAdapterPosition.
        plans.layout(0, 0, 800, 600);
        // The remote's focus lands on the month plan, then OK picks it.
        View plan = plans.findViewHolderForAdapterPosition(0).itemView;
        // Focus alone makes the QR panel visible, before any click.
        plan.requestFocusFromTouch();
        assertEquals(View.VISIBLE, dialog.qrPanel.getVisibility());
        plan.performClick();
        ShadowWebView web = shadowOf(dialog.webView);
        // The dialog's WebView is told that its page loaded before WeChat is picked.
        web.performSuccessfulPageLoadClientCallbacks();
        dialog.payDialog.findViewById(R.id.pay_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The WebView engine's part: fetch the checkout page and hand its HTML to the script callback.
        String html = new OkHttpClient().newCall(new Request.Builder().url(web.getLastLoadedUrl())
                .header("token", web.getLastAdditionalHttpHeaders().get("token")).build()).execute().body().string();
        // The request repeats the token header from the last load so the server returns the
        // checkout page. The HTML is JSON-encoded because evaluateJavascript callbacks receive a
        // JSON value.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(html));
        // The price text is read from that page: 30.00 for the month plan.
        assertEquals("微信扫码支付 30.00元", dialog.priceView.getText().toString());
        assertEquals(View.VISIBLE, dialog.qrcodeView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApiServerRule.await(() -> ShadowLog.getLogsForTag("OpenMembershipDialog").stream().anyMatch(l -> l.msg.contains("等待支付")));
        // Two seconds of looper time let the payment poll run; while the purchase is unpaid it
        // logs 等待支付 and nothing plays.
        assertNull(video.playback.url);
        // Once the server is marked paid, the next poll sees the payment: playback starts, the
        // dialog closes and the video screen stays open.
        api.server.setPaid(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApiServerRule.await(() -> video.playback.url != null);
        assertFalse(dialog.isShowing());
        assertFalse(video.isFinishing());
        // The purchase counts at once: the next video plays with no dialog.
        ApiServerRule.await(() -> UserSession.getUser().getData().getUser().getExpireTime() * 1000L > System.currentTimeMillis());
        VideoActivity.start(home, "demo", "2", "演示剧集", "");
        VideoActivity next = started(home, VideoActivity.class).get();
        ApiServerRule.await(() -> next.playback.url != null);
        // Across both videos only one membership dialog was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OpenMembershipDialog).count());
    }

    @Test
    public void membershipDialogClosedWithoutPurchaseLeavesTheScreen() throws Exception {
        HomeActivity home = memberStoreHome();
        VideoActivity.start(home, "demo", "1", "演示电影", "");
        VideoActivity video = started(home, VideoActivity.class).get();
        // Closed as PayQrcodeCallback closes it on an error.
        membershipDialog().dismiss();
        // After the dismissal is handled on the looper, the video screen finishes without ever
        // playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());
        assertNull(video.playback.url);
    }
}
