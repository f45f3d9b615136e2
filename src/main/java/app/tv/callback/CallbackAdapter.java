/*
 * Single adapter implementing many unrelated listener interfaces, so one object can be handed to
 * any of those APIs. Each callback casts the shared target to the receiver it expects and, in
 * methods with a switch, uses kind to pick the branch. The branches collect parsed entries,
 * concatenate node text, fill the home and category screens with paged results, handle permission
 * results, recycle buffer slots, fan out player changes, start membership upgrades or payments,
 * and set frame timing from the display. The pair given to the constructor must match the method
 * the caller will use, since a mismatch fails with ClassCastException at the cast.
 */
package app.tv.callback;

import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;

import app.site.SiteManager;
import app.site.ConfigActionTask;

import app.config.BannerItem;
import app.config.PageState;
import app.config.Result;
import app.config.Style;
import app.config.LoginResponse;
import app.config.MembershipItem;

import app.dispatch.TextCipher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.AppsActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.ScreenSaver;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.zennovio.android.tv.ui.activity.VipActivity;
import com.zennovio.android.tv.ui.custom.CustomMic;
import com.zennovio.android.tv.ui.custom.CustomVerticalGridView;
import com.youth.banner.listener.OnBannerListener;

import core.ValueCallback;

import decoder.Buffer;

import app.dialog.PaymentChoiceListener;
import app.dialog.PayDialog;
import app.dialog.UpgradeCallback;

import events.EventCallback;

import fragment.TypeFragment;

import app.ui.handler.SettingCacheSizeTask;
import app.ui.handler.VipPayCallback;
import app.ui.handler.VipUpgradeCallback;

import app.util.TextUtil;
import app.util.ToastUtil;
import app.util.ApiCallbacks;
import app.util.UserSession;

import app.net.PostRequest;

import java.util.HashMap;
import java.util.List;

import media.Attributes;
import media.MediaInfo;
import media.Player;
import media.PlayerState;

import node.DataNode;
import node.Node;
import node.RawNode;
import node.TextNode;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import com.permissionx.guolindev.callback.RequestCallback;

import pool.BufferPool;

import app.storage2.PrefsUtil;

import presenter.ItemPresenter;

import app.net.base.BaseRequest;

import select.NodeVisitor;

import source.SourceListener;

import text.Entry;

import timing.TimeMapping;
import timing.TimeSource;

import util.Consumer;
import util.Listeners;
import util.Logger;

import video.FrameReleaseScheduler;

import settings.Setting;

/**
 * One class standing in for many small callbacks; where a method serves several
 * callers, {@code kind} picks the behaviour and {@code target} holds the receiver.
 */
public final class CallbackAdapter
    implements Listeners.Event,
    SourceListener,
    Consumer,
    FrameReleaseScheduler.DisplayWatcher.Listener,
    TimeSource.Converter,
    Buffer.Owner,
    ValueCallback,
    BaseQuickAdapter.OnItemLongClickListener,
    Observer,
    OnBannerListener,
    EventCallback,
    BaseQuickAdapter.OnItemClickListener,
    RequestCallback,
    EventListener.Factory,
    NodeVisitor {

    /**
     * Receiver for every callback, cast per method to the type that branch needs; it is never
     * checked before the cast.
     */
    public final Object target;
    /**
     * Branch selector read only by onChanged (12), onResult (14), invoke (0, 1, 3) and onItemClick
     * (15); any other value takes each of those methods' default branch, and the other methods
     * ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Adds each accepted item to the target list builder; the item must be an Entry.
     */
    @Override
    public void accept(Object item) {
        ((ImmutableList.Builder) target).add((Entry) item);
    }

    /**
     * Appends the text of text, data and raw nodes in visit order and skips every other node type;
     * depth is not used.
     */
    @Override
    public void onItemVisited(Node node, int depth) {
        StringBuilder builder = (StringBuilder) target;
        String text;
        if (node instanceof TextNode) {
            text = ((TextNode) node).getText();
        } else if (node instanceof DataNode) {
            text = ((DataNode) node).getText();
        } else {
            if (!(node instanceof RawNode)) {
                return;
            }
            text = ((RawNode) node).getText();
        }
        builder.append(text);
    }

    @Override
    public void onChanged(Object result) {
        switch (kind) {
            // Home screen result: drops the "progress" placeholder row, shows the list, keeps the
            // result, then splits its items into rows of the style's column count. With 10 items
            // and 4 columns, Lists.partition yields rows of 4, 4 and 2. Guava rejects a partition
            // size below 1, so getColumns must return a positive count.
            case 12: {
                HomeActivity activity = (HomeActivity) target;
                Result config = (Result) result;
                activity.adapter.remove("progress");
                activity.binding.progress.setVisibility(View.GONE);
                activity.binding.recycler.setVisibility(View.VISIBLE);
                activity.binding.empty.setVisibility(View.GONE);
                activity.result = config;
                Style style = config.getStyle(activity.getHome().getStyle());
                for (List group : Lists.partition(config.getList(), Setting.getColumns(style))) {
                    ArrayObjectAdapter adapter = new ArrayObjectAdapter(new ItemPresenter(activity, style));
                    adapter.setItems(group, null);
                    activity.adapter.add(new ListRow(adapter));
                }
                activity.load(null, null);
                break;
            }
            // Category page result. Whether this is page 1 is read before pager.update and before
            // the page counter is incremented below, so the focus decision uses the page that was
            // just returned.
            default: {
                TypeFragment fragment = (TypeFragment) target;
                Result config = (Result) result;
                boolean isFirstPage = fragment.pager.page == 1;
                int size = config.getList().size();
                if (size > 0) {
                    Style style;
                    // Folder pages always use the "list" style; otherwise the site resolves either
                    // the style passed in the arguments, when no filters are set, or the current
                    // category's style.
                    if (fragment.getArguments().getBoolean("folder")) {
                        style = config.getStyle(new Style("list"));
                    } else {
                        style = config.getStyle(SiteManager.Holder.INSTANCE.getSite(fragment.getSiteKey()).resolveStyle(
                            fragment.filters.isEmpty() ? (Style) fragment.getArguments().getParcelable("style") : fragment.getCategory().style));
                    }
                    // List-style items go flat onto the end of the adapter; other styles are
                    // grouped into rows by addRows.
                    if (style.getType().equals("list")) {
                        fragment.adapter.addAll(fragment.adapter.size(), config.getList());
                    } else {
                        fragment.addRows(config.getList(), style);
                    }
                }
                fragment.pager.update(config);
                // A saved position above 0 hides the header and a position of 0 or below shows it;
                // with no saved state the header is left as it is.
                PageState homeSite = fragment.restoreState;
                if (homeSite != null && homeSite.position > 0) {
                    ((CustomVerticalGridView) fragment.binding.recycler).hideHeader();
                } else {
                    homeSite = fragment.restoreState;
                    if (homeSite != null && homeSite.position < 1) {
                        ((CustomVerticalGridView) fragment.binding.recycler).showHeader();
                    }
                }
                // A saved position is restored even on later pages; without one, focus moves to
                // the first item only on page 1 and only when the fragment is not already focused.
                homeSite = fragment.restoreState;
                if (homeSite != null) {
                    ((CustomVerticalGridView) fragment.binding.recycler).setSelectedPosition(homeSite.position);
                } else if (isFirstPage && !fragment.focused) {
                    ((CustomVerticalGridView) fragment.binding.recycler).focusFirst();
                }
                // Clearing the saved state makes the restore one-shot, so later pages do not jump
                // back to it.
                fragment.restoreState = null;
                // Keeps loading while the screen is sparse: more pages exist, this page was
                // non-empty and the adapter holds fewer than 5 entries. If page 1 returns 3 list
                // items, the size is 3, so page becomes 2 and is requested at once. The increment
                // happens before the call, so the pager already points at the next page.
                if (fragment.pager.hasMore && size != 0 && fragment.adapter.size() < 5) {
                    fragment.load(fragment.getTypeId(), String.valueOf(++fragment.pager.page));
                }
                ((ProgressBar) ((TextCipher) fragment.binding.progressLayout).getRoot()).setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        switch (kind) {
            // Starts the cache-size task in the background whatever the grant outcome; allGranted
            // and both lists are not consulted here.
            case 14: {
                SettingActivity activity = (SettingActivity) target;
                SettingCacheSizeTask action = new SettingCacheSizeTask(activity);
                App.runInBackground(new ConfigActionTask(action, 7));
                break;
            }
            default:
                // Every other caller passes the grant outcome to the mic view.
                CustomMic.onPermissionResult((CustomMic) target, allGranted);
                break;
        }
    }

    /**
     * Returns a slot to the pool: flags, time and data are reset first, so a reused slot carries
     * nothing from its last use and its data is no longer referenced.
     */
    @Override
    public void onKeyDown(Buffer holder) {
        BufferPool adapter = (BufferPool) target;
        BufferPool.Slot viewHolder = (BufferPool.Slot) holder;
        viewHolder.flags = 0;
        viewHolder.timeUs = 0L;
        viewHolder.data = null;
        adapter.free.add(viewHolder);
    }

    /**
     * Delivers one change to a player listener: kind 0 sends the held state, 1 the held
     * attributes, 3 the owner's playerState read at the moment of dispatch, and anything else the
     * held media info.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0: {
                PlayerState state = (PlayerState) target;
                ((Player.Listener) listener).onStateChanged(state);
                break;
            }
            case 1: {
                Attributes attributes = (Attributes) target;
                ((Player.Listener) listener).onAttributesChanged(attributes);
                break;
            }
            case 3: {
                OpenMembershipDialog.Callback owner = (OpenMembershipDialog.Callback) target;
                ((Player.Listener) listener).onStateChanged(owner.this$0.playerState);
                break;
            }
            default: {
                MediaInfo info = (MediaInfo) target;
                ((Player.Listener) listener).onMediaInfoChanged(info);
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            // Membership purchase from the VIP screen. A null item or a price of 0 or below is
            // ignored. The price difference is the item price minus the user's current group
            // price, parsed from text, so a non-numeric price throws NumberFormatException. A
            // difference of 0 or below upgrades directly; above 0 it opens payment. For example,
            // 30.0 against 20 gives 10 and opens the pay dialog, while 20 against 30 gives -10 and
            // posts the upgrade.
            case 15: {
                VipActivity activity = (VipActivity) target;
                MembershipItem item = (MembershipItem) adapter.getItem(position);
                if (item != null) {
                    double price = item.price;
                    if (price > 0.0) {
                        // groupId is stored before the user check, so it changes even when no user
                        // or user info is present and nothing else happens.
                        activity.groupId = item.id;
                        String name = item.name;
                        LoginResponse user = UserSession.getUser();
                        if (user != null && user.getInfo() != null) {
                            double difference = price - Double.parseDouble(user.getInfo().getGroup().getPrice());
                            if (difference <= 0.0) {
                                // The upgrade posts the chosen group id with the screen's token in
                                // a header, and the request tag matches the path so the request
                                // can be found by that tag.
                                HashMap<String, String> params = new HashMap<>();
                                String token = activity.userToken;
                                int groupId = activity.groupId;
                                VipUpgradeCallback upgradeCallback = new VipUpgradeCallback(activity);
                                params.put("groupId", String.valueOf(groupId));
                                String url = TextUtil.buildUrl("api/group/upgradeGroup");
                                BaseRequest request = new PostRequest<>(url);
                                request.tag = "api/group/upgradeGroup";
                                request.header("token", token);
                                request.params(params);
                                request.execute(new ApiCallbacks.RequestCallback("api/group/upgradeGroup", upgradeCallback));
                            } else {
                                // Payment methods come from the saved comma-free text list by
                                // substring match; a missing method passes null to the dialog, and
                                // an empty list shows a notice instead of a dialog.
                                String payTypes = PrefsUtil.get("pay_type_list", "");
                                if (TextUtils.isEmpty(payTypes)) {
                                    ToastUtil.show("\u6682\u4e0d\u652f\u6301\u5728\u7ebf\u8d2d\u4e70\u5957\u9910\uff01\u8bf7\u8054\u7cfb\u5ba2\u670d\u5f00\u901a");
                                } else {
                                    String wechat = !payTypes.contains("wechat") ? null : "\u5fae\u4fe1";
                                    String alipay = !payTypes.contains("alipay") ? null : "\u652f\u4ed8\u5b9d";
                                    (activity.payDialog = new PayDialog(activity, wechat, alipay, new VipPayCallback(activity, difference, name))).show();
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Same flow as the VIP screen, but the user and token come from the dialog itself
                // and the notice is shown through the dialog's context.
                app.dialog.OpenMembershipDialog upgradeDialog = (app.dialog.OpenMembershipDialog) target;
                MembershipItem item = (MembershipItem) adapter.getItem(position);
                if (item != null) {
                    double price = item.price;
                    if (price > 0.0) {
                        upgradeDialog.groupId = item.id;
                        String name = item.name;
                        LoginResponse user = upgradeDialog.user;
                        if (user != null && user.getInfo() != null) {
                            double difference = price - Double.parseDouble(upgradeDialog.user.getInfo().getGroup().getPrice());
                            if (difference <= 0.0) {
                                HashMap<String, String> params = new HashMap<>();
                                String token = upgradeDialog.token;
                                int groupId = upgradeDialog.groupId;
                                UpgradeCallback upgradeCallback = new UpgradeCallback(upgradeDialog);
                                params.put("groupId", String.valueOf(groupId));
                                String url = TextUtil.buildUrl("api/group/upgradeGroup");
                                BaseRequest request = new PostRequest<>(url);
                                request.tag = "api/group/upgradeGroup";
                                request.header("token", token);
                                request.params(params);
                                request.execute(new ApiCallbacks.RequestCallback("api/group/upgradeGroup", upgradeCallback));
                            } else {
                                String payTypes = PrefsUtil.get("pay_type_list", "");
                                if (TextUtils.isEmpty(payTypes)) {
                                    Toast.makeText(upgradeDialog.context,
                                        "\u6682\u4e0d\u652f\u6301\u5728\u7ebf\u8d2d\u4e70\u5957\u9910\uff01\u8bf7\u8054\u7cfb\u5ba2\u670d\u5f00\u901a",
                                        Toast.LENGTH_SHORT).show();
                                } else {
                                    String wechat = !payTypes.contains("wechat") ? null : "\u5fae\u4fe1";
                                    String alipay = !payTypes.contains("alipay") ? null : "\u652f\u4ed8\u5b9d";
                                    (upgradeDialog.payDialog = new PayDialog(upgradeDialog.context, wechat, alipay, new PaymentChoiceListener(upgradeDialog, difference, name))).show();
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Any long press opens the options menu and is reported as handled, so no click follows.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        ((AppsActivity) target).showOptions();
        return true;
    }

    @Override
    public void onItemChanged(Node page, int position) {}

    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner data must be a BannerItem or the cast throws; any banner click then closes
        // the screen saver.
        BannerItem banner = (BannerItem) data;
        ((ScreenSaver) target).finish();
    }

    @Override
    public long translate(long timeUs) {
        // Converts a time by delegating to the target mapping.
        return ((TimeMapping) target).map(timeUs);
    }

    @Override
    public EventListener create(Call call) {
        // Wraps the one target listener as a factory, so every call gets that same listener
        // instance.
        return Util.asFactory((EventListener) target).create(call);
    }

    /**
     * Derives frame timing from the display: at 60 Hz the period is 1e9 / 60, truncated to
     * 16,666,666 ns, and the interval is 80 % of it, 16,666,666 × 80 / 100 = 13,333,332 ns. With
     * no display a warning is logged and both fields get the same fixed value.
     */
    @Override
    public void updateRefreshRate(Display display) {
        FrameReleaseScheduler player = (FrameReleaseScheduler) target;
        long frameInterval;
        if (display != null) {
            long refreshPeriod = (long) (1_000_000_000.0 / display.getRefreshRate());
            player.refreshPeriod = refreshPeriod;
            frameInterval = (refreshPeriod * ((long) 80)) / ((long) 100);
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            frameInterval = -9223372036854775807L;
            player.refreshPeriod = -9223372036854775807L;
        }
        player.frameInterval = frameInterval;
    }
}
