/*
 * Logs the user out on a long press by sending the stored login token to the logout call. The kind
 * decides whether target is cast to the more screen or the VIP page, and that screen's callback
 * gets the reply.
 */
package app.ui.handler;

import android.view.View;

import com.zennovio.android.tv.ui.activity.LogoutCallback;
import com.zennovio.android.tv.ui.activity.MoreActivity;
import com.zennovio.android.tv.ui.activity.VipActivity;

import app.storage2.PrefsUtil;
import app.util.ApiCallbacks;

/**
 * Long press on the login entry: kind 1 logs out from the more screen, kind 2 from the VIP page.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        String token = PrefsUtil.get("user_token", "");
        if (kind == 1) {
            new ApiCallbacks().logout(token, new LogoutCallback((MoreActivity) target));
        } else {
            new ApiCallbacks().logout(token, new VipLogoutCallback((VipActivity) target));
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
