/*
 * Finishes a home load by filling the home screen's four content slots (main, first, second and
 * third) plus an action area, then starting one-time initialization and an optional automatic
 * login. Slot data comes from the server config held by UserSession when its code is 1, otherwise
 * from the home_config list in PrefsUtil.storage. A slot counts as free while its name text is
 * empty, and slots fill in the order main, first, second, third, so later usable entries are
 * ignored. The one-time block, guarded by activity.initialized, resets the site manager and hands
 * its background load to a HomeInitTask, which completes the screen.
 */
package app.ui.handler;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import app.config.ApiResponse;
import app.config.ApiResponse.ResponseData.VodItem;
import app.config.ConfigEntry;
import app.dispatch.TaskRunnable;
import app.loader.JarLoader;
import app.loader.JsLoader;
import app.loader.PyLoader;
import app.record.RecordManager;
import app.site.LiveSourceManager;
import app.site.SiteDataTask;
import app.site.CacheSettings;
import app.storage2.PrefsUtil;
import app.util.ApiCallbacks;
import app.util.ImageLoader;
import app.util.MarkLoginCallback;
import app.util.TextUtil;
import app.util.UserSession;
import app.tv.callback.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public final class HomeLoadTask extends TaskCallback {
    public final HomeActivity homeActivity;

    public HomeLoadTask(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onSuccess() {
        HomeActivity activity = this.homeActivity;
        activity.refreshHome();

        ApiResponse apiResponse = UserSession.getConfig();
        // A null config and a code other than 1 both fall through to the stored configuration.
        Integer code = apiResponse != null ? apiResponse.getCode() : null;

        if (code != null && code == 1) {
            // Fills the home slots from the server's home configuration
            List<VodItem> homeItems = apiResponse.getData().getHomeConfig();

            for (int i = 0; i < homeItems.size(); i++) {
                String vodName = homeItems.get(i).getVodName();
                String parameter = homeItems.get(i).getParameter();
                String coverImage = homeItems.get(i).getCoverImage();

                // Title is name, " | ", info; for example "Film" and "HD" give "Film | HD", and a
                // null info appears as the text null.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(vodName);
                stringBuilder.append(" | ");
                stringBuilder.append(homeItems.get(i).getVodInfo());
                String title = stringBuilder.toString();

                String imageUrl;
                ShapeableImageView imageView;
                // A parameter containing act===live always takes the main slot, replacing any
                // title, listener and image an earlier item set there.
                if (parameter.contains("act===live")) {
                    activity.binding.mainName.setText(title);
                    activity.binding.mainLayout.setOnClickListener(new HomeMenuListener(activity, 7));
                    imageUrl = TextUtil.convertUrl(coverImage);
                    imageView = activity.binding.mainImage;
                } else {
                    // Other act=== parameters without live or push wire the action area instead of
                    // a slot; for example act===foo splits into act and foo, and no image is
                    // loaded for them because of the continue.
                    if (parameter.startsWith("act===")
                            && !parameter.contains("live")
                            && !parameter.contains("push")) {
                        String[] split = homeItems.get(i)
                                .getParameter()
                                .split("===");
                        activity.binding
                                .actionLayout
                                .setOnClickListener(new HomeSectionClickListener(activity, split, homeItems, i));
                        activity.binding.actionButton.setOnClickListener(new HomeSiteClickListener(activity, split, homeItems, i));
                        continue;
                    }
                    // Items with an empty name, and remaining act=== items such as ones containing
                    // push, are skipped entirely.
                    if (TextUtils.isEmpty(homeItems.get(i).getVodName()) || parameter.startsWith("act===")) {
                        continue;
                    }
                    // Worked order: with main, first and second already titled, the next plain
                    // item takes third, and any item after that hits the continue and changes
                    // nothing.
                    if (!activity.binding.mainName.getText().toString().isEmpty()) {
                        if (activity.binding.firstName.getText().toString().isEmpty()) {
                            activity.binding.firstName.setText(title);
                            activity.binding.firstName.setSelected(true);
                            // First and third use HomeSiteClickListener, second and main use
                            // HomeSectionClickListener, each given the item index so the click can
                            // find its entry in homeItems.
                            activity.binding.firstLayout.setOnClickListener(new HomeSiteClickListener(activity, homeItems, parameter, i, 0));
                            imageUrl = TextUtil.convertUrl(coverImage);
                            imageView = activity.binding.firstImage;
                        } else if (activity.binding.secondName.getText().toString().isEmpty()) {
                            activity.binding.secondName.setText(title);
                            activity.binding.secondName.setSelected(true);
                            activity.binding.secondLayout.setOnClickListener(new HomeSectionClickListener(activity, homeItems, parameter, i, 1));
                            imageUrl = TextUtil.convertUrl(coverImage);
                            imageView = activity.binding.secondImage;
                        } else {
                            if (!activity.binding.thirdName.getText().toString().isEmpty()) {
                                continue;
                            }
                            activity.binding.thirdName.setText(title);
                            activity.binding.thirdName.setSelected(true);
                            activity.binding.thirdLayout.setOnClickListener(new HomeSiteClickListener(activity, homeItems, parameter, i, 1));
                            imageUrl = TextUtil.convertUrl(coverImage);
                            imageView = activity.binding.thirdImage;
                        }
                    } else {
                        activity.binding.mainName.setText(title);
                        activity.binding.mainName.setSelected(true);
                        activity.binding.mainLayout.setOnClickListener(new HomeSectionClickListener(activity, homeItems, parameter, i, 0));
                        imageUrl = TextUtil.convertUrl(coverImage);
                        imageView = activity.binding.mainImage;
                    }
                }

                // Reached only by items that took a slot or the main live slot; skipped items load
                // no image.
                ImageLoader.load(vodName, imageUrl, imageView);
            }
        } else {
            // Falls back to the locally stored home configuration
            List parsed = (List) PrefsUtil.storage.get("home_config");

            if (parsed != null) {
                for (int i = 0; i < parsed.size(); i++) {
                    for (JsonElement element : (List<JsonElement>) parsed) {
                        JsonObject jsonObject = element.getAsJsonObject();

                        // Each entry must have name, picurl and function members; a missing one
                        // makes get return null and getAsString throw.
                        String name = jsonObject.get("name").getAsString();
                        String picUrl = jsonObject.get("picurl").getAsString();
                        String function = jsonObject.get("function").getAsString();

                        String imageUrl;
                        ShapeableImageView imageView;
                        // live is checked before search, so a function containing both goes to the
                        // main slot; functions containing neither are skipped.
                        if (function.contains("live")) {
                            activity.binding.mainName.setText(name);
                            activity.binding.mainLayout.setOnClickListener(new HomeMenuListener(activity, 7));
                            imageUrl = TextUtil.convertUrl(picUrl);
                            imageView = activity.binding.mainImage;
                        } else if (function.contains("search")) {
                            if (!activity.binding.mainName.getText().toString().isEmpty()) {
                                if (activity.binding.firstName.getText().toString().isEmpty()) {
                                    activity.binding.firstName.setText(name);
                                    activity.binding.firstName.setSelected(true);
                                    // In this path first and second use HomeCollectClickListener
                                    // and third and main use CollectActivityClickListener, each
                                    // given the entry name rather than an index.
                                    activity.binding.firstLayout.setOnClickListener(new HomeCollectClickListener(activity, name, 1));
                                    imageUrl = TextUtil.convertUrl(picUrl);
                                    imageView = activity.binding.firstImage;
                                } else if (activity.binding.secondName.getText().toString().isEmpty()) {
                                    activity.binding.secondName.setText(name);
                                    activity.binding.secondName.setSelected(true);
                                    activity.binding.secondLayout.setOnClickListener(new HomeCollectClickListener(activity, name, 0));
                                    imageUrl = TextUtil.convertUrl(picUrl);
                                    imageView = activity.binding.secondImage;
                                } else {
                                    if (!activity.binding.thirdName.getText().toString().isEmpty()) {
                                        continue;
                                    }
                                    activity.binding.thirdName.setText(name);
                                    activity.binding.thirdName.setSelected(true);
                                    activity.binding.thirdLayout.setOnClickListener(new CollectActivityClickListener(activity, name, 0));
                                    imageUrl = TextUtil.convertUrl(picUrl);
                                    imageView = activity.binding.thirdImage;
                                }
                            } else {
                                activity.binding.mainName.setText(name);
                                activity.binding.mainName.setSelected(true);
                                activity.binding.mainLayout.setOnClickListener(new CollectActivityClickListener(activity, name, 1));
                                imageUrl = TextUtil.convertUrl(picUrl);
                                imageView = activity.binding.mainImage;
                            }
                        } else {
                            continue;
                        }

                        ImageLoader.load(name, imageUrl, imageView);
                    }
                }
            }
        }

        // Runs once per activity instance: the flag is set only at the end of this block, after
        // the background load is queued.
        if (!activity.initialized) {

            CacheSettings wallManager = CacheSettings.Holder.INSTANCE;
            // Config entry 2 is applied to CacheSettings; when none is stored, an entry with empty
            // values is created and applied instead.
            ConfigEntry wallConfig = AppDatabase.get()
                    .getConfigDao()
                    .find(2);
            if (wallConfig == null) {
                wallConfig = ConfigEntry.create(2, "", "");
            }

            wallManager.apply(wallConfig);

            LiveSourceManager liveManager = LiveSourceManager.Holder.INSTANCE;
            liveManager.init();

            boolean needsReload;
            // Checked after init, so a load starts only when init left no current live source; the
            // plain TaskCallback means its result is not acted on here.
            if (LiveSourceManager.Holder.INSTANCE.current == null) {
                needsReload = true;
            } else {
                needsReload = false;
            }

            if (needsReload) {
                liveManager.load(new TaskCallback());
            }

            SiteDataTask vodManager = SiteDataTask.Holder.INSTANCE;

            // Clears the site manager's fields and gives it empty lists and new loaders before the
            // background task, so that task starts from a blank state.
            vodManager.homeSite = null;
            vodManager.lastParse = null;
            vodManager.wallUrl = null;
            vodManager.notice = null;
            // config is taken from the current ProfileUtil profile.
            vodManager.config = app.site.ProfileUtil.Holder.INSTANCE.current();

            vodManager.sites = new ArrayList<>();

            vodManager.parses = new ArrayList<>();
            vodManager.hosts = new ArrayList<>();
            vodManager.rules = new ArrayList<>();
            vodManager.flags = new ArrayList<>();

            vodManager.jarLoader = new JarLoader(1);

            vodManager.pyLoader = new PyLoader();
            vodManager.jsLoader = new JsLoader(2);

            vodManager.loadLive = false;

            HomeInitTask homeInitTask = new HomeInitTask(activity);

            int taskId = 18;
            // The background TaskRunnable receives the site manager, the HomeInitTask that
            // finishes the screen, and task id 18.
            App.runInBackground(new TaskRunnable(vodManager, homeInitTask, taskId));

            RecordManager recordManager = RecordManager.Holder.INSTANCE;

            // The record manager starts with the activity as soon as the background work is
            // queued, not after it finishes.
            recordManager.start(activity);

            activity.initialized = true;
        }

        String markCode = PrefsUtil.get("mark_code", "");
        String operateLoginMode = PrefsUtil.get("operate_login_mode", "1");

        // Automatic login runs only with no active session and login mode 4; the stored mark code
        // is sent as the first login argument with a fixed password, and MarkLoginCallback
        // receives the mark code.
        if (!UserSession.isLoggedIn() && operateLoginMode.equals("4")) {
            ApiCallbacks apiCallbacks = new ApiCallbacks();
            apiCallbacks.login(markCode, "12345678", new MarkLoginCallback(markCode));
        } else {
            // Otherwise it only logs; mode and session flag are appended with no separator, so
            // mode 1 with a session gives "getLoginType: 1true".
            StringBuilder logBuilder = new StringBuilder();

            String tag = "App";
            logBuilder.append("getLoginType: ");

            String loginModeStr = PrefsUtil.get("operate_login_mode", "1");
            logBuilder.append(loginModeStr);

            boolean sessionActive = UserSession.isLoggedIn();
            logBuilder.append(sessionActive);

            Log.d(tag, logBuilder.toString());
        }
    }

    @Override
    public void onError(String message) {
        // message must be non-null because contains is called on it; the first marker text
        // restarts the record manager with this activity.
        if (message.contains("配置失败")) {
            RecordManager holder = RecordManager.Holder.INSTANCE;
            HomeActivity activity = this.homeActivity;
            holder.start(activity);
        }

        if (message.contains("站点数据不合法")) {
            // The second marker text posts a task built from this callback to the main thread
            // after 5000 ms, that is 5 seconds.
            App.postToMainDelayed(new androidx.activity.j_2(this, 29), 5000L);
        }
    }
}
