/*
 * When the membership list stops scrolling, reacts to the first visible plan: it reloads the
 * service image, cancels the pending refresh runnable and resets the price text to a choose-a-plan
 * prompt.
 */
package app.ui.handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VipActivity;

import app.config.MembershipItem;

import java.util.Objects;

/**
 * 会员套餐滚动监视器
 */
public final class VipScrollListener extends RecyclerView.OnScrollListener {

    public final VipActivity activity;

    public VipScrollListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { //当停止滚动时调用
            // The list needs a LinearLayoutManager; a missing one throws NullPointerException, and
            // another type throws ClassCastException.
            int pos = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            MembershipItem mItem = (MembershipItem) activity.shopAdapter.getItem(pos);
            // Nothing changes when the adapter gives no item for that position.
            if (mItem != null) {
                activity.loadServiceImage();
                App.cancelFromMain(activity.refreshRunnable);
                activity.binding.reallyPriceText.setText("请选择套餐");
            }
        }
    }
}
