package app.ui.handler;

import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;

public final class LiveOpenTask extends com.bumptech.glide.e_2 {
    public final HomeActivity homeActivity;

    public LiveOpenTask(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void A() {
        HomeActivity activity = this.homeActivity;
        // Opens the live screen from the home activity captured at construction.
        LiveActivity.start(activity);
    }
}
