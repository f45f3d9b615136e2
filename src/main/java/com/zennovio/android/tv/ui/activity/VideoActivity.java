/*
 * Runs the video detail and playback page. applyContentView shows the intent's name, mark and
 * cover, applies the system caption colours to subtitles, and picks up this video's history row to
 * resume from. It then either plays a pushed address as a single episode, or fetches the detail
 * (plus any danmaku file) on a background thread and returns to onDetail on the main thread. show
 * fills the source and episode grids, then shows an error, asks for membership, or plays the
 * restored source through onKeywordClick. The fullscreen flag decides which player view and which
 * net-speed task is active, and onPause stops both tasks and saves the history row.
 */
package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.custom.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.EpisodeAdapter;
import app.bean.EpisodeGroup;
import app.config.ApiResponse;
import app.config.ConfigEntry;
import app.config.HistoryEntity;
import app.config.KeepEntity;
import app.config.KeywordParser;
import app.config.LoginResponse;
import app.config.SiteBean;
import app.config.Track;
import app.data.DataStore;
import app.dialog.PlayerFragment;
import app.dispatch.TaskRunnable;
import app.holder.HolderWrapper;
import app.listener.VideoBinder;
import app.player.PlayerManager;
import app.site.ProfileUtil;
import app.site.SiteDataTask;
import app.site.SiteManager;
import app.storage2.PrefsUtil;
import app.subtitle.ItemClickListener;
import app.subtitle.MultiActionClickListener;
import app.subtitle.SubtitleStyle;
import app.ui.adapter.KeywordAdapter;
import app.ui.handler.VideoArtworkTarget;
import app.ui.handler.VideoDelayedTask;
import app.ui.handler.VodLinkSpan;
import app.util.ApiCallbacks;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.util.UserSession;
import base.BaseActivity;
import core.LayoutBinding;
import event.RefreshEvent;
import network.HttpClient;
import org.greenrobot.eventbus.EventBus;
import settings.DanmakuContext;
import ui.binding.ControlsBinding;
import ui.binding.SmallControlsBinding;
import ui.binding.PlayerLayoutBinding;

/**
 * A video of a site (or a pushed address, key "push_agent"): sources, episodes, cover artwork, net
 * speed, danmaku, subtitle tracks, the watch history, the favourite toggle and a link to the site's
 * on-demand screen. A click on the small player goes full screen.
 */
public final class VideoActivity extends BaseActivity implements KeywordAdapter.Listener {
    public PlayerLayoutBinding binding;
    /**
     * One task serves the full player and one the small player. setFullscreen swaps which is
     * posted, onResume posts the one for the current mode, and onPause cancels both.
     */
    public final Runnable netSpeedTask = new VideoDelayedTask(this, 0);
    public final Runnable smallNetSpeedTask = new VideoDelayedTask(this, 1);
    public final DanmakuContext danmakuContext = new DanmakuContext();
    /**
     * Holds the resume position read from history, plus the url and current position that
     * refresh(true) stores. getSettings hands this object out.
     */
    public final PlayerManager playback = new PlayerManager();
    /**
     * Wraps the history button's on/off state. refresh reads it to decide whether to save.
     */
    public HolderWrapper history;
    /**
     * Name of the source now playing. onKeywordClick sets it, refresh stores it in the history
     * row, and restore later matches it.
     */
    public String flag;
    /**
     * A local holder for the parsed sources, not a configured site. groups is the source list and
     * group is the index of the current source.
     */
    private final SiteBean site = new SiteBean();
    /**
     * Null until show runs. Its selected index is written by restore and read by refresh and
     * onKeywordClick.
     */
    private EpisodeAdapter episodes;
    // The history row of this video, if any.
    private HistoryEntity saved;
    private boolean fullscreen;
    /**
     * Kept in a field so the buy callback can clear its dismiss listener before closing it.
     */
    private app.dialog.OpenMembershipDialog membership;

    /**
     * Opens a video with no mark, in the small player, with history kept.
     */
    public static void start(Activity activity, String key, String id, String name, String pic) {
        start(activity, key, id, name, pic, null, false, false, false);
    }

    // mark shows until the detail arrives; incognito keeps no history; the last flag has no use here.
    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean fullscreen, boolean incognito, boolean flag) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name)
                .putExtra("pic", pic).putExtra("mark", mark).putExtra("fullscreen", fullscreen).putExtra("incognito", incognito));
    }

    @Override
    public LayoutBinding applyViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_video, null);
        View bar = root.findViewById(R.id.control);
        View small = root.findViewById(R.id.small_control);
        ControlsBinding controls = new ControlsBinding(bar, bar.findViewById(R.id.artwork), bar.findViewById(R.id.net_speed), bar.findViewById(R.id.history), bar.findViewById(R.id.track));
        // The cast requires the root of activity_video to be a ProgressLayout. The nulls fill
        // binding slots this page does not pass views for.
        return binding = new PlayerLayoutBinding((ProgressLayout) root, root.findViewById(R.id.name), root.findViewById(R.id.subtitle), root.findViewById(R.id.episodes),
                null, null, null, controls, root.findViewById(R.id.danmaku), null, null, null, null, null, root.findViewById(R.id.error), null, null,
                root.findViewById(R.id.progress), root.findViewById(R.id.flags), null, root.findViewById(R.id.info), root.findViewById(R.id.detail),
                root.findViewById(R.id.player), root.findViewById(R.id.mini_player), null, root.findViewById(R.id.remark), root.findViewById(R.id.player_container),
                new SmallControlsBinding(small.findViewById(R.id.net_speed)), null);
    }

    @Override
    public void applyContentView() {
        Intent intent = getIntent();
        binding.titleText.setText(intent.getStringExtra("name"));
        binding.remarkText.setText(intent.getStringExtra("mark"));
        SubtitleStyle style = SubtitleStyle.fromCaptionStyle(((CaptioningManager) getSystemService(CAPTIONING_SERVICE)).getUserStyle());
        binding.subtitleText.setTextColor(style.foregroundColor);
        binding.subtitleText.setBackgroundColor(style.backgroundColor);
        history = new HolderWrapper(this, binding.controlsBinding.history);
        // In incognito mode the toggle starts off, so refresh(true) saves nothing unless the user
        // turns it on.
        history.setToggled(!intent.getBooleanExtra("incognito", false));
        // With false it only labels the history button.
        refresh(false);
        // Scans every history row of the current profile. The last row whose key matches wins, and
        // its position becomes the resume point. Example: key s1 and id 42 match the row keyed
        // "s1@@42".
        for (HistoryEntity entity : AppDatabase.get().historyDao().findByProfile(ProfileUtil.getProfileId())) {
            if (entity.getKey().equals(historyKey())) {
                saved = entity;
                playback.setPosition(entity.getPosition());
            }
        }
        // The site's name links to its on-demand screen.
        SiteBean vodSite = SiteManager.Holder.INSTANCE.getSite(getKey());
        // The whole site name is one span. LinkMovementMethod is what lets the TextView deliver
        // the span's click.
        SpannableString link = new SpannableString(vodSite.getName());
        link.setSpan(new VodLinkSpan(this, vodSite), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView siteText = findViewById(R.id.site);
        siteText.setText(link);
        siteText.setMovementMethod(LinkMovementMethod.getInstance());
        Glide.with(this).load(TextUtil.convertUrl(TextUtil.normalize(intent.getStringExtra("pic")))).into(new VideoArtworkTarget(this));
        // Applied before any episode plays, so the first play already uses the right player view.
        setFullscreen(intent.getBooleanExtra("fullscreen", false));
        String id = intent.getStringExtra("id");
        // A pushed address skips the detail request. The intent name and id form one episode
        // "name$id" under a single source, so name Clip and id abc give "Clip$abc".
        if (getKey().equals("push_agent")) {
            show(EpisodeGroup.parse("推送", intent.getStringExtra("name") + "$" + id));
            return;
        }
        // The loading state shows while the detail is fetched, and onDetail sets it back to 0.
        binding.loadingLayout.setState(2);
        // Any exception, from the detail or from the danmaku download, is swallowed. onDetail
        // still runs with whatever detail was obtained, which is null if the detail call itself
        // failed.
        App.runInBackground(() -> {
            JsonObject vod = null;
            try {
                vod = DataStore.Holder.INSTANCE.detail(getKey(), id);
                String danmaku = vod == null ? "" : KeywordParser.text(vod, "vod_danmaku");
                // The danmaku body is downloaded here on the background thread and posted as
                // TaskRunnable kind 23, before the detail itself is posted.
                if (!danmaku.isEmpty()) App.postToMain(new TaskRunnable(this, HttpClient.get(TextUtil.convertUrl(danmaku)), 23));
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so the lambda can capture it.
            JsonObject found = vod;
            App.postToMain(() -> onDetail(found));
        });
    }

    @Override
    public void applyListeners() {
        binding.controlsBinding.history.setOnClickListener(new MultiActionClickListener(history, 15));
        binding.controlsBinding.track.setOnClickListener(view -> new PlayerFragment(this).show(getSupportFragmentManager(), "track"));
        // Tapping the small player area enters full screen. Back is the only way out, through
        // onBackPressed.
        binding.playerContainer.setOnClickListener(view -> setFullscreen(true));
        findViewById(R.id.keep).setOnClickListener(view -> toggleKeep());
    }

    /**
     * A null detail, from a failed or empty answer, ends with the error text and no grids.
     */
    private void onDetail(JsonObject vod) {
        binding.loadingLayout.setState(0);
        if (vod == null) {
            showError("没有找到该影片");
            return;
        }
        binding.remarkText.setText(KeywordParser.text(vod, "vod_remarks"));
        binding.infoText.setText(KeywordParser.text(vod, "vod_content"));
        // vod_play_from names the sources and vod_play_url holds their episodes.
        // EpisodeGroup.parse pairs them into groups.
        show(EpisodeGroup.parse(KeywordParser.text(vod, "vod_play_from"), KeywordParser.text(vod, "vod_play_url")));
    }

    /**
     * Rebuilds both grids on each call. The source grid reuses KeywordAdapter, so a source click
     * comes back through onKeywordClick. episodes is created before restore runs, because restore
     * writes its selected index.
     */
    private void show(List<EpisodeGroup> groups) {
        site.groups = groups;
        List<String> names = new ArrayList<>();
        for (EpisodeGroup group : groups) names.add(group.name);
        binding.flagGrid.setAdapter(new KeywordAdapter(this, names));
        episodes = new EpisodeAdapter(new VideoBinder(this), site);
        binding.episodeGrid.setAdapter(episodes);
        if (groups.isEmpty()) showError("暂无播放地址");
        else if (needsMembership()) openMembership(restore(names));
        else onKeywordClick(restore(names));
    }

    // The source of the history row (else the first), with its episode selected.
    private String restore(List<String> names) {
        // show calls this only when there is at least one group, so names has a first entry. A
        // saved source that no longer exists falls back to the first source, and the episode index
        // is left untouched.
        if (saved == null || !names.contains(saved.getVodFlag())) return names.get(0);
        List<String> items = site.groups.get(names.indexOf(saved.getVodFlag())).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Items have the form label$address. The saved label plus "$" must prefix the item,
            // and the last match wins. Example: saved label EP3 selects "EP3$x" but not "EP30$x".
            if (items.get(i).startsWith(saved.getVodRemarks() + "$")) episodes.selected = i;
        }
        return saved.getVodFlag();
    }

    // Keeps the video (type 0) or, when it is kept, removes it.
    private void toggleKeep() {
        // Looks up the kept state in the database on every tap, so two taps add the video and then
        // remove it.
        boolean kept = AppDatabase.get().keepDao().find(historyKey()) != null;
        ToastUtil.show(kept ? R.string.keep_del : R.string.keep_add);
        if (kept) {
            AppDatabase.get().keepDao().delete(historyKey());
        } else {
            KeepEntity entity = new KeepEntity();
            entity.setKey(historyKey());
            entity.setVodName(getIntent().getStringExtra("name"));
            entity.setVodPic(getIntent().getStringExtra("pic"));
            entity.setCreateTime(System.currentTimeMillis());
            AppDatabase.get().keepDao().insert(entity);
        }
        // Posted after either change, so type-6 subscribers hear of both additions and removals.
        EventBus.getDefault().post(new RefreshEvent(6));
    }

    // The store the site comes from is marked vipverifyswitch 1 and the user is no member (not signed
    // in, or the membership expired).
    private boolean needsMembership() {
        LoginResponse user = UserSession.getUser();
        // The expiry is in seconds and is multiplied into milliseconds. The long literal makes the
        // product a long, so an expiry of 3,000,000 gives 3,000,000,000 ms, above int's maximum of
        // 2,147,483,647.
        if (user != null && user.getData().getUser().getExpireTime() * 1000L > System.currentTimeMillis()) return false;
        ApiResponse config = UserSession.getConfig();
        // Without the app config nothing is gated.
        if (config == null || config.getData() == null) return false;
        ConfigEntry store = SiteDataTask.Holder.INSTANCE.config;
        // The video counts as coming from the loaded store only if a vod config was loaded and
        // this key's site reports not empty.
        boolean ofStore = store != null && !SiteManager.Holder.INSTANCE.getSite(getKey()).isEmpty();
        for (ApiResponse.ResponseData.StoreConfig item : config.getData().getStoreConfig()) {
            // Stores are matched by the loaded config's name. One matching entry with the switch
            // set to 1 is enough.
            if (ofStore && item.getVipVerifySwitch() == 1 && item.getStoreName().equals(store.getName())) return true;
        }
        return false;
    }

    // Plays only once the membership is bought, and the session's user is fetched again so that the
    // purchase counts at once; any other close of the dialog leaves the screen.
    private void openMembership(String source) {
        membership = new app.dialog.OpenMembershipDialog(this, () -> {
            // The listener is removed first. Otherwise this dismiss would run finish and close the
            // page the purchase was meant to open.
            membership.setOnDismissListener(null);
            membership.dismiss();
            // Playback starts at once without waiting for this fetch. An error leaves the old user
            // in the session.
            new ApiCallbacks().fetchUserInfo(PrefsUtil.get("user_token", ""), new ApiCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(String body) {
                    LoginResponse user = new Gson().fromJson(body, LoginResponse.class);
                    // Only a response with code 1 replaces the session user.
                    if (user != null && user.getCode() == 1) UserSession.setUser(user);
                }

                @Override
                public void onError(String message) {
                }
            });
            onKeywordClick(source);
        });
        // Any other close, such as back, ends the activity.
        membership.setOnDismissListener(dialog -> finish());
        membership.show();
    }

    private void showError(String text) {
        binding.errorText.setText(text);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    // A source was chosen: its episode at the same place plays.
    @Override
    public void onKeywordClick(String source) {
        // Must be set here, because refresh stores it as the history row's flag.
        flag = source;
        KeywordAdapter flags = (KeywordAdapter) binding.flagGrid.getAdapter();
        flags.selected = source;
        flags.notifyDataSetChanged();
        for (int i = 0; i < site.groups.size(); i++) {
            // If no group has this name, site.group keeps its old value.
            if (site.groups.get(i).name.equals(source)) site.group = i;
        }
        episodes.notifyDataSetChanged();
        // The selected episode is clamped to the new source's last index. Example: switching at
        // index 15 to a source with 10 items plays index 9.
        new ItemClickListener(episodes, Math.min(episodes.selected, episodes.getItemCount() - 1), 1).onClick(binding.episodeGrid);
    }

    public String getKey() {
        // The intent key is normalised before use. The push case compares it with "push_agent".
        return TextUtil.normalize(getIntent().getStringExtra("key"));
    }

    private String historyKey() {
        // Keys look like "s1@@42" (site key, then video id). History rows and kept rows both use
        // this key.
        return getKey() + "@@" + getIntent().getStringExtra("id");
    }

    // The player's start settings: the resume position of the history, until used.
    public PlayerManager getSettings() {
        return playback;
    }

    public PlayerView getPlayerView() {
        return fullscreen ? binding.playerView : binding.miniPlayerView;
    }

    public boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public void hideArtwork() {
        binding.controlsBinding.artwork.setVisibility(View.GONE);
    }

    public void resetArtwork() {
        binding.controlsBinding.artwork.setImageDrawable(null);
    }

    public void onArtworkChanged() {
        binding.progressLayout.setState(0);
    }

    /**
     * Only the full player view and its control bar are toggled. The other mode's net-speed task
     * is cancelled before this mode's task is posted, so a switch does not leave the old task
     * posted.
     */
    private void setFullscreen(boolean on) {
        fullscreen = on;
        binding.playerView.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.controlsBinding.root.setVisibility(on ? View.VISIBLE : View.GONE);
        App.cancelFromMain(on ? smallNetSpeedTask : netSpeedTask);
        App.postToMain(on ? netSpeedTask : smallNetSpeedTask);
    }

    // Shows the history toggle; save also records where the video is now.
    public void refresh(boolean save) {
        binding.controlsBinding.history.setText(history.isToggled() ? "记录：开" : "记录：关");
        // Nothing is saved for label-only calls, while the toggle is off, or before any url has
        // played.
        if (!save || !history.isToggled() || playback.url == null) return;
        String episode = site.getEpisodeGroup().getItems().get(episodes.selected);
        HistoryEntity entity = new HistoryEntity();
        entity.setKey(historyKey());
        entity.setCid(ProfileUtil.getProfileId());
        entity.setVodName(getIntent().getStringExtra("name"));
        entity.setVodPic(getIntent().getStringExtra("pic"));
        // The label is the text before '$'. With no '$', indexOf gives -1, clamped to 0, so the
        // label is empty. Example: "EP3$addr" gives EP3.
        entity.setVodRemarks(episode.substring(0, Math.max(episode.indexOf('$'), 0)));
        entity.setVodFlag(flag);
        entity.setPosition(playback.getCurrent());
        entity.setCreateTime(System.currentTimeMillis());
        AppDatabase.get().historyDao().insertOrUpdate(entity);
    }

    public void onTrackClick(Track track) {
        binding.subtitleText.setText(track.name);
        // The subtitle view shows the track's name only while that track is selected.
        binding.subtitleText.setVisibility(track.selected ? View.VISIBLE : View.GONE);
    }

    // The stand-in renderer plays nothing, so there is nothing to pause while the picker shows.
    public void onFilePickerShown() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.postToMain(fullscreen ? netSpeedTask : smallNetSpeedTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.cancelFromMain(netSpeedTask);
        App.cancelFromMain(smallNetSpeedTask);
        // Saving here records the position every time the page leaves the foreground.
        refresh(true);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen. Only a press in the small player leaves the page.
        if (fullscreen) setFullscreen(false);
        else super.onBackPressed();
    }
}
