package app.dispatch;

import com.zennovio.android.tv.ui.activity.ScreenSaver;
import com.zennovio.android.tv.ui.activity.VipActivity;

import app.ui.handler.VipPaymentCallback;
import app.util.ApiCallbacks;

/**
 * Timed tasks of two screens. Kind 25 closes the screensaver when its 30 s are up. Kind 26 asks
 * the server once whether the VIP page's checkout was paid; VipPaymentCallback posts it again
 * while the order is still open.
 */
public final class DelayedScreenTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
                ((ScreenSaver) target).finish();
                break;
            case 26:
                VipActivity activity = (VipActivity) target;
                new ApiCallbacks().checkPayment(activity.userToken, new VipPaymentCallback(activity));
                break;
            default:
                break;
        }
    }
}
