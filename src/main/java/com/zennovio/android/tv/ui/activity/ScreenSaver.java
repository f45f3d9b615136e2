/*
 * Runs a screen saver that shows a banner of cover images from the cached home configuration and
 * closes on any key. applyContentView builds the banner only when the configuration has more than
 * one home item, then schedules dismissTask on the main thread after 30000 ms. onDestroy cancels
 * that task and records a preference flag, so the scheduled task and the destroy path share the
 * dismissTask field.
 */
package com.zennovio.android.tv.ui.activity;

import app.util.TextUtil;
import app.util.UserSession;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.dispatch.DelayedScreenTask;

import app.config.ApiResponse;
import app.config.BannerItem;
import app.tv.callback.CallbackAdapter;
import app.storage2.PrefsUtil;
import app.ui.handler.HomeBannerAdapter;

import com.zennovio.android.tv.App;
import com.youth.banner.Banner;
import com.ytmh.phone.tv.R;

import java.util.ArrayList;
import java.util.List;

import core.LayoutBinding;

import base.BaseActivity;

import ui.binding.ScreenSaverBinding;

import app.util.AppUtils;

public class ScreenSaver extends BaseActivity {

    public static final int MODE_DEFAULT = 0;
    public ScreenSaverBinding binding;
    /**
     * Kept in a field so onDestroy can cancel the same task instance that was posted.
     */
    public DelayedScreenTask dismissTask ;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event closes the screen, including the first press, and the event is still
        // passed on to the default handling.
        finish();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.saver_screen, null, false);
        Banner banner = (Banner) AppUtils.findChildViewById(view, R.id.banner);
        // The banner is the only required view; without it the screen throws naming R.id.banner.
        if (banner == null) {
            String resourceName = view.getResources().getResourceName(R.id.banner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return binding = new ScreenSaverBinding((LinearLayout) view, banner);
    }

    @Override
    public final void applyContentView() {
        ApiResponse apiResponse =  UserSession.getConfig();
        // The banner is filled only when the config exists, reports code 1 and has more than one
        // home item; with zero or one item it is left without an adapter, and only the timed task
        // runs.
        if(null!= apiResponse && apiResponse.getCode() == 1 &&   apiResponse.getData().getHomeConfig().size() > 1) {
            List<ApiResponse.ResponseData.VodItem> paper = apiResponse.getData().getHomeConfig();
            Banner banner = (Banner) binding.banner;
            List<BannerItem> banners = new ArrayList<>();

            if (paper.size() > 0) {
                for (int i = 0; i < paper.size(); i++) {
                    // Each cover path goes through convertUrl, and the home-config order is
                    // kept.
                    String image = TextUtil.convertUrl(paper.get(i).getCoverImage());
                    banners.add(new BannerItem(image));
                }
            }

            // Clicks on a slide go to CallbackAdapter with action 13, and the lifecycle observer
            // ties the banner to this activity's lifecycle.
            banner.setAdapter(new HomeBannerAdapter(banners)).setOnBannerListener(
                    new CallbackAdapter(this, 13)
            ).addBannerLifecycleObserver(this);
        }
        // 30 秒后执行定时任务
        App.postToMainDelayed(dismissTask = new DelayedScreenTask(this, 25), 30000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the delayed task from running after the screen has already closed,
        // such as after a key press.
        App.cancelFromMain(dismissTask);
        // The flag is written on every destroy, whichever way the screen was closed.
        PrefsUtil.put("OFF_SCREEN_ACTIVITY", true);
    }
}
