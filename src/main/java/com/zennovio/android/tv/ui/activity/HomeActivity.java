package com.zennovio.android.tv.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.custom.CustomTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.config.ConfigEntry;
import app.config.HomeResult;
import app.config.HomeShortcut;
import app.config.LiveRecord;
import app.config.Result;
import app.config.SiteBean;
import app.dispatch.TaskRunnable;
import app.dispatch2.DispatchRunnable;
import app.site.LiveSourceManager;
import app.site.ProfileUtil;
import app.site.SiteConfigLoader;
import app.site.SiteDataTask;
import app.storage2.PrefsUtil;
import app.subtitle.DialogActionClickListener;
import app.tv.callback.CallbackAdapter;
import app.ui.handler.HomeInitTask;
import app.ui.handler.HomeKeyListener;
import app.ui.handler.HomeLoadTask;
import app.ui.handler.HomeMenuListener;
import app.ui.handler.HomeShortcutClickListener;
import app.ui.handler.LiveOpenTask;
import app.ui.handler.MultiLongClickListener;
import app.ui.handler.MultiLongClickListener2;
import app.util.ImageLoader;
import app.util.TextUtil;
import base.BaseActivity;
import core.LayoutBinding;
import event.RefreshEvent;
import network.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import ui.binding.HomeBinding;

/**
 * The launcher. It loads the site config (TaskRunnable kind 17 with HomeLoadTask, which fills the
 * tiles and starts the vod config; HomeInitTask then shows the home site's videos), and holds the
 * menu (HomeMenuListener kinds 0..7), the county picker and the shortcuts home_shortcut_1..4.
 */
public final class HomeActivity extends BaseActivity implements CustomTitleView.ActionHolder {
    // Actions that tiles and shortcuts can name, at the index of their HomeMenuListener kind.
    private static final List<String> BUILT_IN = Arrays.asList("apps", "more", "site", "county", "push", "keep", "history", "live");

    public HomeBinding binding;
    public ArrayObjectAdapter adapter;
    public Result result;
    public HomeResult homeResult;
    public SiteBean site;
    public boolean initialized;
    public View clickedView;
    public String clickedType;
    public final MutableLiveData<Result> content = new MutableLiveData<>();

    @Override
    public LayoutBinding applyViewBinding() {
        return binding = new HomeBinding(getLayoutInflater().inflate(R.layout.activity_home, null));
    }

    @Override
    public void applyContentView() {
        adapter = new ArrayObjectAdapter(new ListRowPresenter());
        binding.recycler.setAdapter(new ItemBridgeAdapter(adapter));
        content.observe(this, new CallbackAdapter(this, 12));
        setCounty(PrefsUtil.get("county_code", ""), PrefsUtil.get("county_name", ""));
        App.runInBackground(new TaskRunnable(SiteConfigLoader.InstanceHolder.INSTANCE, new HomeLoadTask(this), 17));
    }

    @Override
    public void applyListeners() {
        View[] menu = {binding.apps, binding.more, binding.vod, binding.county, binding.push, binding.keep, binding.history, binding.live};
        for (int kind = 0; kind < menu.length; kind++) {
            menu[kind].setOnClickListener(new HomeMenuListener(this, kind));
        }
        binding.county.setOnLongClickListener(new MultiLongClickListener(this, 0));
        binding.title.setListener(this);
        binding.actionLayout.setOnKeyListener(new HomeKeyListener(this));
        binding.actionButton.setOnKeyListener(new HomeKeyListener(this));
    }

    // While 屏保 is on, the screen saver starts after five minutes without a key; a key waits anew.
    private final Runnable saverTask = () -> startActivity(new Intent(this, ScreenSaver.class));

    private void waitForSaver() {
        App.cancelFromMain(saverTask);
        if (PrefsUtil.get("OFF_SCREEN_ACTIVITY", Boolean.FALSE)) App.postToMainDelayed(saverTask, 300_000L);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        waitForSaver();
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        waitForSaver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.cancelFromMain(saverTask);
    }

    /**
     * Rebuilds the shortcut row: a stored shortcut opens on click and is removed on a long press; an
     * empty slot offers the installed apps.
     */
    public void refreshHome() {
        // The slot that has the focus keeps it in the rebuilt row.
        int focused = binding.shortcuts.indexOfChild(binding.shortcuts.getFocusedChild());
        binding.shortcuts.removeViews(2, binding.shortcuts.getChildCount() - 2);
        for (int i = 1; i <= 4; i++) {
            String key = "home_shortcut_" + i;
            View slot = getLayoutInflater().inflate(R.layout.item_shortcut, binding.shortcuts, false);
            ImageView icon = slot.findViewById(R.id.shortcut_icon);
            TextView name = slot.findViewById(R.id.shortcut_name);
            Object value = PrefsUtil.get(key, null);
            if (value == null) {
                slot.setOnClickListener(new DialogActionClickListener(this, key, icon, name, 1));
            } else {
                HomeShortcut shortcut = value instanceof HomeShortcut ? (HomeShortcut) value : app((String) value);
                // "bot===<type>"
                String type = shortcut.parameter.substring(shortcut.parameter.indexOf("===") + 3);
                name.setText(shortcut.vodName);
                ImageLoader.load(shortcut.vodName, TextUtil.convertUrl(shortcut.coverImage), icon);
                // An app's slot shows the app's own icon.
                if (!(value instanceof HomeShortcut)) icon.setImageDrawable(appIcon((String) value));
                slot.setOnClickListener(new HomeShortcutClickListener(this, type, shortcut.vodName, shortcut.coverImage, shortcut.vodUrl, shortcut.vodUrl, name, key));
                slot.setOnLongClickListener(new MultiLongClickListener2(this, key, 0));
            }
            slot.setOnKeyListener(new HomeKeyListener(this));
            binding.shortcuts.addView(slot);
        }
        if (focused >= 2) binding.shortcuts.getChildAt(focused).requestFocus();
    }

    /**
     * An app picked for a slot is stored as its package; its shortcut opens it.
     */
    private HomeShortcut app(String pkg) {
        HomeShortcut shortcut = new HomeShortcut();
        shortcut.parameter = "bot===app";
        shortcut.vodName = pkg;
        shortcut.vodUrl = pkg;
        shortcut.coverImage = "";
        try {
            shortcut.vodName = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(pkg, 0)).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return shortcut;
    }

    private Drawable appIcon(String pkg) {
        try {
            return getPackageManager().getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * On the launcher start, opens the live screen once the live list is loaded when its source is
     * set to open at start.
     */
    public void handleIntent(Intent intent) {
        ConfigEntry live = LiveSourceManager.Holder.INSTANCE.config;
        LiveRecord record = live == null ? null : AppDatabase.get().liveDao().findByName(live.getName());
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && record != null && record.isBoot()) {
            LiveSourceManager.Holder.INSTANCE.load(new LiveOpenTask(this));
        }
    }

    /**
     * Loads the home site's video list (its CMS API); CallbackAdapter kind 12 shows it.
     */
    public void loadContent(boolean refresh) {
        adapter.clear();
        SiteBean home = getHome();
        if (home.getApi().isEmpty()) {
            binding.empty.setVisibility(View.VISIBLE);
            return;
        }
        if (refresh) binding.progress.show();
        Request request = new Request.Builder().url(TextUtil.convertUrl(home.getApi())).build();
        HttpClient.Holder.INSTANCE.client.newCall(request).enqueue(new RequestCallback(this));
    }

    public void setupButtons() {
        site = getHome();
        binding.title.setText(site.isEmpty() ? getString(R.string.app_name) : site.getName());
    }

    /**
     * 1: another home site was chosen; the title, the site that 点播 opens and the videos follow it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRefreshEvent(RefreshEvent event) {
        if (event.type == 1) {
            setupButtons();
            loadContent(true);
        }
    }

    public static void finishLoading(HomeActivity activity) {
        activity.binding.loading.setVisibility(View.GONE);
    }

    /**
     * After a backup was restored: the restored vod config is loaded again.
     */
    public static void onConfigReady(HomeActivity activity) {
        activity.binding.loading.setVisibility(View.VISIBLE);
        SiteDataTask.Holder.INSTANCE.config = ProfileUtil.Holder.INSTANCE.current();
        App.runInBackground(new TaskRunnable(SiteDataTask.Holder.INSTANCE, new HomeInitTask(activity), 18));
    }

    public void onTitleClick() {
        loadContent(true);
    }

    /**
     * Called after the rows of a list were added: an empty list shows the empty text.
     */
    public void load(Object row, Object item) {
        binding.empty.setVisibility(adapter.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public void setCounty(String code, String name) {
        binding.county.setText(TextUtils.isEmpty(name) ? getString(R.string.home_county) : name);
    }

    public SiteBean getHome() {
        return ProfileUtil.Holder.INSTANCE.getHome();
    }

    public void openSection(List list, String data, int index) {
        CollectActivity.start(this, data, false);
    }

    public boolean isBuiltIn(String type) {
        return BUILT_IN.contains(type);
    }

    public void openBuiltIn(String type) {
        new HomeMenuListener(this, BUILT_IN.indexOf(type)).onClick(clickedView);
    }

    /**
     * 1: a browser of the device opens links; 0: there is none, the app's web page does.
     */
    public int getOpenMode() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).resolveActivity(getPackageManager()) != null ? 1 : 0;
    }

    /**
     * url is an installed app's package or a web address.
     */
    public void openUrl(String name, String url, int mode) {
        Intent app = getPackageManager().getLaunchIntentForPackage(url);
        if (app != null) {
            startActivity(app);
        } else if (mode == 1) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            WebActivity.start(this, url);
        }
    }

    public void showError(String url, String title, String detail, String code) {
        binding.progress.hide();
        binding.empty.setText(title + " (" + code + ") " + url + detail);
        binding.empty.setVisibility(View.VISIBLE);
    }

    public void showDialog(String message, String title, String detail, String code) {
        binding.progress.hide();
        new AlertDialog.Builder(this).setTitle(title + " (" + code + ")").setMessage(message + detail).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The answer of the home site's list: a failed request is shown through TaskRunnable kind 21.
     */
    public static final class RequestCallback implements Callback {
        public final HomeActivity this$0;

        public RequestCallback(HomeActivity activity) {
            this$0 = activity;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            App.postToMain(new TaskRunnable(this, call.request().url().toString(), 21));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            new ConfigCallback(this$0).accept(response.body().string());
        }
    }

    /**
     * Reads a list answer; one that is not a list is shown through DispatchRunnable kind 19.
     */
    public static final class ConfigCallback {
        public final HomeActivity this$0;

        public ConfigCallback(HomeActivity activity) {
            this$0 = activity;
        }

        public void accept(String body) {
            try {
                this$0.content.postValue(Objects.requireNonNull(App.instance.gson.fromJson(body, Result.class)));
            } catch (RuntimeException e) {
                App.postToMain(new DispatchRunnable(this, String.valueOf(e.getMessage()), 19));
            }
        }
    }
}
