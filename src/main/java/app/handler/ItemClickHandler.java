/*
 * One listener class serves three lists: kind picks the branch, and target is cast to what that
 * branch needs (an Activity for kinds 0 and 1, a SelectDialog otherwise). Each row is a String[]
 * read from the adapter at the clicked position.
 */
package app.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.dialog.SelectDialog;
import app.storage2.PrefsUtil;
import app.ui.handler.PosterItemListener;
import app.util.ToastUtil;

/**
 * Row clicks of app.adapter.SearchResultAdapter. Kind 0 plays the video of a result row, 1 opens the
 * app of an app row, 14 takes the app picked in the home screen's app dialog.
 */
public final class ItemClickHandler implements BaseQuickAdapter.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every kind reads the item this way, so each of these adapters must hold String arrays.
        String[] row = (String[]) adapter.getItem(position);
        switch (kind) {
            case 0:
                VideoActivity.start((Activity) target, row[4], row[3], row[0], row[1]);
                return;
            case 1: {
                Activity activity = (Activity) target;
                PackageManager pm = activity.getPackageManager();
                // The TV launcher intent is tried first, then the ordinary one; when both are null
                // the user gets a toast instead of a crash.
                Intent intent = pm.getLeanbackLaunchIntentForPackage(row[1]);
                if (intent == null) intent = pm.getLaunchIntentForPackage(row[1]);
                if (intent == null) ToastUtil.show("无法打开该应用");
                else activity.startActivity(intent);
                return;
            }
            // Any kind other than 0 or 1 lands here, not only 14.
            default: {
                SelectDialog dialog = (SelectDialog) target;
                PosterItemListener pick = (PosterItemListener) dialog.listener;
                pick.title.setText(row[0]);
                // The icon already drawn in the tapped row is reused instead of loading it again.
                pick.poster.setImageDrawable(((ImageView) view.findViewById(R.id.image)).getDrawable());
                // The package in row[1] is stored under the picker's own code, then the home
                // screen refreshes before the dialog closes.
                PrefsUtil.put(pick.code, row[1]);
                pick.home.refreshHome();
                dialog.dialog.dismiss();
            }
        }
    }
}
