package app.ui.handler;

import com.zennovio.android.tv.ui.activity.HomeActivity;

public final class HomeRefreshTask extends com.bumptech.glide.e_2 {
    public final HomeActivity homeActivity;

    public HomeRefreshTask(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void A() {
        // Hands the activity captured at construction to onConfigReady.
        HomeActivity.onConfigReady(this.homeActivity);
    }
}
