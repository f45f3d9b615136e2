package base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import core.LayoutBinding;
import event.RefreshEvent;

/**
 * Base of the screens. onCreate builds the binding (applyViewBinding also keeps it in the screen's
 * binding field), shows its root, then fills the content and sets the listeners. A screen with
 * {@code @Subscribe} methods is on the EventBus from then until it is destroyed.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract LayoutBinding applyViewBinding();

    public void applyContentView() {
    }

    public void applyListeners() {
    }

    /**
     * A screen that reloads on refresh events overrides this with {@code @Subscribe}.
     */
    public void onRefreshEvent(RefreshEvent event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(applyViewBinding().getRoot());
        applyContentView();
        applyListeners();
        if (hasSubscriber()) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean hasSubscriber() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }
}
