/*
 * Checks that BaseActivity's EventBus subscription follows the activity's life. A minimal Screen
 * subclass records the type of each RefreshEvent, and an event posted after destroy no longer
 * reaches it.
 */
package base;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import core.LayoutBinding;
import event.RefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Smallest concrete BaseActivity: a bare FrameLayout as its layout, and an onRefreshEvent
     * subscribed in MAIN mode that records each event type.
     */
    public static class Screen extends BaseActivity {
        final List<Integer> types = new ArrayList<>();

        @Override
        public LayoutBinding applyViewBinding() {
            FrameLayout root = new FrameLayout(this);
            // LayoutBinding works as a functional interface here, returning the root view.
            return () -> root;
        }

        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRefreshEvent(RefreshEvent event) {
            types.add(event.type);
        }
    }

    @Test
    public void refreshEventsReachTheScreenUntilItIsDestroyed() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // Posted from the main thread in MAIN mode, so EventBus delivers it immediately, before
        // the lifecycle moves on.
        EventBus.getDefault().post(new RefreshEvent(5));
        controller.pause().stop().destroy();
        EventBus.getDefault().post(new RefreshEvent(6));
        // Only 5 is recorded, so the screen stops receiving events once it is destroyed.
        assertEquals(List.of(5), controller.get().types);
    }
}
