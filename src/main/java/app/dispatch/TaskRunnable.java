/*
 * Defers one small action as a Runnable, so a single class can be posted to handlers, executors or
 * the main thread for many unrelated jobs. The constructor stores a target, an argument and a
 * kind, and run() switches on the kind. Each branch casts target and argument to the types it
 * expects, then calls into player event dispatchers, a serial executor, database invalidation,
 * network config and update checks, activity callbacks, danmaku setup or a file write. A target or
 * argument whose runtime type does not match its kind fails with ClassCastException only when the
 * task runs, not when it is built.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.collection.ArrayMap;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.d$a;
import androidx.room.d$b;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.SearchActivity;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.config.ApiResponse;
import app.config.ConfigLists;
import app.config.UpdateResponse;
import app.site.ConfigActionTask;
import app.site.SiteConfigLoader;
import app.site.SiteDataTask;
import app.site.SiteParseTask;
import audio.AudioEventRunnable;
import audio.AudioRenderer;
import audio.AudioRendererEventListener;
import audio.AudioSink;
import danmaku.DanmakuSourceParser;
import defaults.Defaults;
import drawing.DrawHandler;
import executor.SerialExecutor;
import app.util.FileUtil;
import kotlin.jvm.internal.Intrinsics;
import mediacommon.VideoSize;
import mediasource.MediaSource;
import network.HttpClient;
import parsing.DanmakuParser;
import playerutil.NetworkTypeObserver;
import playerutil.PlayerLog;
import playerutil.PlayerUtil;
import app.storage2.PrefsUtil;
import settings.DanmakuContext;
import timing.DanmakuTimer;
import app.record.RecordManager;
import util.DeviceUtil;
import app.util.TextUtil;
import app.util.UserSession;
import video.VideoRendererEventListener;
import video.VideoSinkProvider;
import video.VideoSizeListener;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Headers;

import app.tv.callback.ArgumentRunnable;
import app.tv.callback.DecoderCounters;
import app.tv.callback.MediaSourceList;
import app.tv.callback.PlaybackException;
import app.tv.callback.PlayerImplInternal;
import app.tv.callback.PlayerMessage;
import app.tv.callback.TaskCallback;

/**
 * The kind is fixed at construction, so an instance takes the same branch every time it runs; kind
 * 9 and any value outside the listed cases reach the default branch.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run() and so decides how target and argument are cast; the caller must
     * pair all three to match.
     */
    public final int kind;

    /**
     * The object acted on, which depending on kind is an executor, dispatcher, activity, loader,
     * callback, list or file.
     */
    public final Object target;

    /**
     * Cast rather than checked, so its runtime type must be what the chosen branch reads.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, argument, kind, which is not the field order; swapping
     * target and argument still compiles but throws a cast error at run time.
     */
    public TaskRunnable(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each branch performs one action and returns, so no case falls through into the next; the
     * work runs on whatever thread executes this instance.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final SerialExecutor task = (SerialExecutor) target;
                final Runnable runnable = (Runnable) argument;
                Objects.requireNonNull(task);
                // The finally block hands control to the executor's next queued task even when the
                // wrapped runnable throws, so one failing task does not stall the serial queue;
                // the exception still propagates after scheduling.
                try {
                    runnable.run();
                } finally {
                    task.scheduleNext();
                }
                return;
            }
            case 1: {
                // The network type is read when this runs, not when the task was built, and is
                // reported to the listener passed as the argument.
                final NetworkTypeObserver renderer = (NetworkTypeObserver) target;
                ((NetworkTypeObserver.Listener) argument).onNetworkTypeChanged(renderer.getNetworkType());
                return;
            }
            case 2: {
                final PlayerImplInternal target = (PlayerImplInternal) this.target;
                final PlayerMessage message = (PlayerMessage) argument;
                Objects.requireNonNull(target);
                // A PlaybackException during delivery is logged and rethrown unchecked, so it
                // surfaces on the thread running this task instead of being dropped.
                try {
                    target.deliverMessage(message);
                    return;
                } catch (PlaybackException e) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 3: {
                final MediaSourceList.ForwardingEventListener items = (MediaSourceList.ForwardingEventListener) target;
                final Pair<Integer, MediaSource.MediaPeriodId> info = (Pair) argument;
                // Forwards to the event listener of the enclosing media source list, passing the
                // Integer half of the pair first and the media period id second.
                items.this$0.eventListener.onPeriodEvent(info.first, info.second);
                return;
            }
            // Cases 4 to 6 each forward one audio event to the dispatcher's listener: a codec
            // error, the counters at disable, or the released decoder's name.
            case 4: {
                final AudioRendererEventListener.EventDispatcher manager = (AudioRendererEventListener.EventDispatcher) target;
                final Exception exception = (Exception) argument;
                final AudioRendererEventListener drmSession = manager.listener;
                int i = PlayerUtil.SDK_INT;
                drmSession.onAudioCodecError(exception);
                return;
            }
            case 5: {
                final AudioRendererEventListener.EventDispatcher manager = (AudioRendererEventListener.EventDispatcher) target;
                final DecoderCounters item = (DecoderCounters) argument;
                Objects.requireNonNull(manager);
                synchronized (item) {
                }
                final AudioRendererEventListener drmSession = manager.listener;
                int i = PlayerUtil.SDK_INT;
                drmSession.onAudioDisabled(item);
                return;
            }
            case 6: {
                final AudioRendererEventListener.EventDispatcher session = (AudioRendererEventListener.EventDispatcher) target;
                final String mode = (String) argument;
                final AudioRendererEventListener drmSession = session.listener;
                int i = PlayerUtil.SDK_INT;
                drmSession.onAudioDecoderReleased(mode);
                return;
            }
            case 7: {
                final AudioSink.Listener sinkListener = (AudioSink.Listener) target;
                final AudioSink.AudioTrackConfig trackConfig = (AudioSink.AudioTrackConfig) argument;
                final AudioRendererEventListener.EventDispatcher dispatcher = ((AudioRenderer.SinkListener) sinkListener).this$0.eventDispatcher;
                final Handler handler = dispatcher.handler;
                // The event is re-posted onto the dispatcher's handler as AudioEventRunnable kind
                // 1 carrying the track config; when the dispatcher has no handler the event is
                // dropped.
                if (handler != null) {
                    handler.post(new AudioEventRunnable(dispatcher, trackConfig, 1));
                }
                return;
            }
            case 8: {
                Objects.requireNonNull(target);
                throw null;
            }
            case 10: {
                final VideoSinkProvider.VideoSinkImpl videoSink = (VideoSinkProvider.VideoSinkImpl) target;
                final VideoSize videoSize = (VideoSize) argument;
                final VideoSizeListener sizeListener = videoSink.listener;
                // requireNonNull turns a missing listener into a NullPointerException instead of
                // silently skipping the size change.
                Objects.requireNonNull(sizeListener);
                sizeListener.onVideoSizeChanged(videoSize);
                return;
            }
            // Cases 11 and 12 mirror the audio disable and decoder-release events for the video
            // dispatcher's listener.
            case 11: {
                final VideoRendererEventListener.EventDispatcher listener = (VideoRendererEventListener.EventDispatcher) target;
                final DecoderCounters item = (DecoderCounters) argument;
                Objects.requireNonNull(listener);
                synchronized (item) {
                }
                final VideoRendererEventListener videoListener = listener.listener;
                int i = PlayerUtil.SDK_INT;
                videoListener.onVideoDisabled(item);
                return;
            }
            case 12: {
                final VideoRendererEventListener.EventDispatcher listener = (VideoRendererEventListener.EventDispatcher) target;
                final String decoderName = (String) argument;
                final VideoRendererEventListener videoListener = listener.listener;
                int i = PlayerUtil.SDK_INT;
                videoListener.onVideoDecoderReleased(decoderName);
                return;
            }
            case 13: {
                final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                final Context context = (Context) argument;
                Objects.requireNonNull(initializer);
                // From API 28 an asynchronous main-thread handler is used, whose messages are not
                // held back by synchronization barriers; older versions get a plain main-looper
                // handler.
                final Handler handler = (Build.VERSION.SDK_INT >= 28) ? ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the ContextTask is
                // posted between 5000 and 5999 ms after this runs.
                final long delayMillis = new Random().nextInt(Math.max(1000, 1)) + 5000;
                handler.postDelayed(new ContextTask(context, 1), delayMillis);
                return;
            }
            case 14: {
                final MultiInstanceInvalidationClient refCountingRunnable = (MultiInstanceInvalidationClient) target;
                final String[] tables = (String[]) argument;
                int i = d$b.d;
                Intrinsics.checkNotNullParameter(refCountingRunnable, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                final InvalidationTracker autoCloser = refCountingRunnable.invalidationTracker;
                // Observers receive a fresh copy of the table names, so later changes to the
                // caller's array cannot reach them.
                final String[] copy = Arrays.copyOf(tables, tables.length);
                Objects.requireNonNull(autoCloser);
                Intrinsics.checkNotNullParameter(copy, "tables");
                // Iterating while holding the observer map's lock keeps observers from being added
                // or removed mid-loop; each wrapper that is notified receives the whole copied
                // list of names.
                synchronized (autoCloser.observerMap) {
                    final Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> iterator = autoCloser.observerMap.iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "(observer, wrapper)");
                        final InvalidationTracker.Observer key = next.getKey();
                        final InvalidationTracker.ObserverWrapper value = next.getValue();
                        Objects.requireNonNull(key);
                        // Observers registered by the multi-instance client itself are skipped
                        if (!(key instanceof d$a)) {
                            value.notifyByTableNames(copy);
                        }
                    }
                }
                return;
            }
            case 15: {
                final Runnable command = (Runnable) argument;
                Objects.requireNonNull(target);
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 16: {
                final RecordManager myUsageTask = (RecordManager) target;
                final Activity activity = (Activity) argument;
                Objects.requireNonNull(myUsageTask);
                try {
                    // Queries the update endpoint with a fixed appType of super and the installed
                    // version name; the body passes through TextUtil.decodeResponse before JSON
                    // parsing, and a null result skips the update step entirely.
                    final String updateTest = TextUtil.decodeResponse(HttpClient.get(TextUtil.buildUrl("api/update/index") + "?appType=super&version=" + TextUtil.getVersionName(App.instance)), "检测更新");
                    if (updateTest != null) {
                        final UpdateResponse updateResponse = App.instance.gson.fromJson(updateTest, UpdateResponse.class);
                        // Without an info block nothing is stored and nothing is posted.
                        if (updateResponse == null || updateResponse.getInfo() == null) return;
                        // The URL and description are saved on the manager before ArgumentRunnable
                        // kind 4 is posted to the main thread with the activity and response, so
                        // that main-thread step can read them.
                        myUsageTask.downloadUrl = updateResponse.getInfo().getUrl();
                        myUsageTask.description = updateResponse.getInfo().getDescription();
                        App.postToMain(new ArgumentRunnable(myUsageTask, activity, updateResponse, 4));
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                return;
            }
            case 17: {
                final SiteConfigLoader siteConfigLoader = (SiteConfigLoader) target;
                final TaskCallback callback = (TaskCallback) argument;
                Objects.requireNonNull(siteConfigLoader);
                String string = "";
                try {
                    final String initUrl = TextUtil.buildUrl("api/main/init");
                    if (initUrl != null) {
                        // The request carries the Unix time in seconds, and the signature covers
                        // the version name followed by that same time string, so both must come
                        // from one reading; for version 2.0 at time 12345 the signed text is
                        // 2.012345.
                        final String time = String.valueOf(new Date().getTime() / 1000L);
                        final ArrayMap initFields = new ArrayMap<>();
                        initFields.put("time", time);
                        initFields.put("appType", DeviceUtil.isDesktop(App.instance) ? "desktop" : "super");
                        initFields.put("version", TextUtil.getVersionName(App.instance));
                        initFields.put("sign", TextUtil.sign(TextUtil.getVersionName(App.instance) + time));
                        // The stored user token is sent in a token header, falling back to the
                        // preference default when none is saved.
                        final Headers build = new Headers.Builder().add("token", PrefsUtil.get("user_token", "")).build();
                        // Only URLs starting with http are posted; an exception from the request
                        // or from reading its body is swallowed here and leaves string unchanged.
                        if (initUrl.startsWith("http")) {
                            try {
                                if (initUrl.startsWith("http")) {
                                    string = HttpClient.post(initUrl, build, initFields).execute().body().string();
                                }
                            }
                            catch (Exception ignored) {
                            }
                        }
                        string = TextUtil.decodeResponse(string, "初始化配置");
                        // The decoded text is cached under init_main_string before parsing, so it
                        // is kept even if JSON parsing then throws.
                        PrefsUtil.put("init_main_string", string);
                        final ApiResponse config = App.instance.gson.fromJson(string, ApiResponse.class);
                        siteConfigLoader.applyConfig(config, callback);
                    }
                } catch (Throwable e7) {
                    final ApiResponse oldConfig = UserSession.getConfig();
                    if (oldConfig == null) {
                        App.postToMain(new ConfigActionTask(callback, 0));
                    } else if (oldConfig.getCode() != 1 || oldConfig.getData() == null) {
                        App.postToMain(new ConfigActionTask(callback, 1));
                    } else {
                        siteConfigLoader.applyConfig(oldConfig, callback);
                    }
                    e7.printStackTrace();
                }
                return;
            }
            case 18: {
                final SiteDataTask delegate = (SiteDataTask) target;
                final TaskCallback parseDataCallback = (TaskCallback) argument;
                // Cases 18 and 19 run a site data fetch or a site parse on this thread, passing
                // the callback through.
                delegate.fetch(parseDataCallback);
                return;
            }
            case 19: {
                final SiteParseTask parseTask = (SiteParseTask) target;
                final TaskCallback parseCallback = (TaskCallback) argument;
                parseTask.parse(parseCallback);
                return;
            }
            case 20: {
                final List list = (List) target;
                final List files = (List) argument;
                // The target list is passed as the first argument to ConfigLists.merge and the
                // argument list as the second.
                ConfigLists.merge(list, files);
                return;
            }
            case 21: {
                final HomeActivity.RequestCallback listener = (HomeActivity.RequestCallback) target;
                final String url = (String) argument;
                // Shows the home screen's request-failure error for the given URL, with an empty
                // third argument and the fixed value 100 as the fourth.
                listener.this$0.showError(url, "接口请求失败", "", "100");
                return;
            }
            case 22: {
                final SearchActivity.SearchCallback listener = (SearchActivity.SearchCallback) target;
                final Map map = (Map) argument;
                // Adds one map of search results to the search screen's result adapter.
                listener.this$0.resultAdapter.addResults(map);
                return;
            }
            case 23: {
                final VideoActivity activity = (VideoActivity) target;
                final String source = (String) argument;
                // Wires a new parser, built from the source string, into the danmaku view's draw
                // handler, together with the activity's danmaku context and the view's callback.
                final DanmakuView danmakuView = activity.binding.danmakuView;
                final DanmakuParser parser = new DanmakuSourceParser(source);
                final DanmakuContext danmakuContext = activity.danmakuContext;
                danmakuView.f();
                danmakuView.d_3.config = danmakuContext;
                final DrawHandler drawHandler = danmakuView.d_3;
                drawHandler.parser = parser;
                final DanmakuTimer timer = parser.timer;
                // The handler keeps its current timer when the parser supplies none.
                if (timer != null) {
                    drawHandler.timer = timer;
                }
                danmakuView.d_3.callback = danmakuView.f;
                // ready is cleared and a new frame callback is created before message 5 is sent,
                // so the handler starts from an unready state with the new parser.
                drawHandler.ready = false;
                Objects.requireNonNull(drawHandler.config);
                drawHandler.frameCallback = drawHandler.new FrameCallback();
                Objects.requireNonNull(drawHandler.config);
                drawHandler.sendEmptyMessage(5);
                return;
            }
            case 24: {
                final TaskCallback callback = (TaskCallback) target;
                final String text = (String) argument;
                // Delivers the text to the callback on whatever thread runs this task.
                callback.onResult(text);
                return;
            }
            case 25: {
                final File file = (File) target;
                final byte[] array = (byte[]) argument;
                FileUtil.writeBytes(file, array);
                return;
            }
            default: {
                Objects.requireNonNull(target);
                int i = Defaults.level;
                throw null;
            }
        }
    }
}
