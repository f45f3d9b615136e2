/*
 * Click handler for two buttons on the More screen, chosen by kind. Kind 0 resets the shared
 * RecordManager and starts it with this activity; any other kind opens VipActivity for a logged-in
 * user and otherwise shows a login dialog.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.MoreActivity;
import com.zennovio.android.tv.ui.activity.VipActivity;

import app.util.UserSession;
import app.record.RecordManager;
import app.dialog.LoginDialog;

public final class MoreClickListener implements View.OnClickListener {

    public final MoreActivity activity;
    public final int kind;

    public MoreClickListener(MoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                MoreActivity moreActivity = activity;
                // reset is called on the shared instance before every start.
                RecordManager.Holder.INSTANCE.reset();
                RecordManager.Holder.INSTANCE.start(moreActivity);
            }
            default -> {
                MoreActivity moreActivity = activity;
                // 判断用户是否已登录
                if (UserSession.isLoggedIn()) {
                    // 已登录：跳转 VipActivity 页面
                    Intent vipIntent = new Intent(moreActivity, VipActivity.class);
                    moreActivity.startActivity(vipIntent);
                } else {
                    // 未登录：显示登录弹窗
                    UserRefreshCallback userRefreshCallback = new UserRefreshCallback(moreActivity);
                    LoginDialog loginDialog = new LoginDialog(moreActivity, userRefreshCallback);
                    loginDialog.configure(moreActivity.pageId, true);
                    loginDialog.show();
                }
            }
        }
    }
}
