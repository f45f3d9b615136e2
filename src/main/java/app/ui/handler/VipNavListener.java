/*
 * Buttons on the VIP screen: kind 0 opens VipCardActivity, and any other kind opens WebActivity at
 * the address TextUtil.buildUrl builds from the relative about-page path.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.VipActivity;
import com.zennovio.android.tv.ui.activity.VipCardActivity;
import com.zennovio.android.tv.ui.activity.WebActivity;

import app.util.TextUtil;

public final class VipNavListener implements View.OnClickListener {
    public final VipActivity activity;
    /**
     * Only 0 is told apart; every non-zero value opens the web page.
     */
    public final int kind;

    public VipNavListener(VipActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                VipActivity vipActivity = activity;
                // 创建新的 Intent，指定当前 Activity 类和目标 Activity 类
                Intent intent = new Intent(vipActivity, VipCardActivity.class);
                // 启动目标 Activity（VipCardActivity）
                vipActivity.startActivity(intent);
            }
            default -> {
                VipActivity vipActivity = activity;
                // 由路径构造目标 URL
                String targetUrl = TextUtil.buildUrl("/uploads/tvbox/about.html");
                // The path is relative, and TextUtil.buildUrl builds the address that WebActivity
                // loads.
                WebActivity.start(vipActivity, targetUrl);
            }
        }
    }
}
