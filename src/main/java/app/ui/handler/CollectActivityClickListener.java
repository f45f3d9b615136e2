/*
 * Opens the collect screen from a home-screen click, passing the first space-separated word of the
 * stored content and false. Every type value reaches the same call.
 */
package app.ui.handler;

import android.view.View;

import com.zennovio.android.tv.ui.activity.CollectActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;

/**
 * 首页搜索点击监听器
 */
public final class CollectActivityClickListener implements View.OnClickListener {

    public final int type;
    public final HomeActivity activity;
    public final String content;

    public CollectActivityClickListener(HomeActivity activity, String content, int type) {
        this.type = type;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // split(" ")[0] keeps the text before the first space, so "abc def" starts the
                // screen with "abc"; content must be non-null.
                CollectActivity.start(activity, content.split(" ")[0], false);
                break;
            default:
                CollectActivity.start(activity, content.split(" ")[0], false);
                break;
        }
    }
}
