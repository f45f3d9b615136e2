/*
 * One click listener shared by three unrelated buttons, with kind deciding how the four untyped
 * slots are cast. Kind 0 applies a track choice on a player and dismisses the outer control's k.
 * Kind 1 opens a non-cancelable app-scanning SelectDialog from HomeActivity. Any other kind
 * reports an update-dialog action and, for the update label, turns the button into a disabled
 * progress label. Callers must pass slot objects of exactly the types each kind casts to, or
 * onClick throws ClassCastException.
 */
package app.subtitle;

import app.util.ScreenUtil;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.ImmutableList;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.custom.ProgressLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.ytmh.phone.tv.R;

import h1.e0_2;
import h1.l0_2;
import h1.m0_2;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter.SearchResultAdapter;
import app.dialog.DialogItemListener;
import app.dialog.SelectDialog;
import app.dialog.UpdateDialog;
import app.handler.ItemClickHandler;
import app.ui.handler.PosterItemListener;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * The four slots have no fixed type; each branch casts them to what it expects.
     */
    public final Object fourthArg;
    /**
     * Picks the branch; 0 and 1 are fixed, and every other value runs the update-dialog branch.
     */
    public final int kind;
    public final Object owner;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerControlView.k_2 trackOption = (PlayerControlView.k_2) this.owner;
                e0_2 player = (e0_2) this.secondArg;
                l0_2 trackGroup = (l0_2) this.thirdArg;
                PlayerControlView.j_2 trackSelectionAction = (PlayerControlView.j_2) this.fourthArg;
                Objects.requireNonNull(trackOption);
                // Nothing happens, and k stays open, unless I(29) returns true.
                if (player.I(29)) {
                    // The value passed to D is built from P() through a() and a(), adding an m0_2
                    // of trackGroup with a one-item list of the action's b, and calling i with
                    // a.b.c.
                    player.D(player.P().a().f(new m0_2(trackGroup, ImmutableList.of(trackSelectionAction.b))).i(trackSelectionAction.a.b.c).a());
                    // d is called with the action's c only after D, then the outer view's k is
                    // dismissed.
                    trackOption.d(trackSelectionAction.c);
                    trackOption.this$0.k.dismiss();
                    return;
                }
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) this.owner;
                String key = (String) this.secondArg;
                ImageView iconView = (ImageView) this.thirdArg;
                TextView nameView = (TextView) this.fourthArg;
                Objects.requireNonNull(homeActivity);
                PosterItemListener posterItemListener = new PosterItemListener(homeActivity, key, iconView, nameView);
                SelectDialog selectDialog = new SelectDialog(homeActivity, posterItemListener);
                ((ProgressLayout) selectDialog.binding.progressLayout).setState(2);
                WindowManager.LayoutParams attributes = selectDialog.dialog.getWindow().getAttributes();
                // Width is 55% of the screen width, truncated; on a 1920px screen that is 1056px.
                attributes.width = (int) (ScreenUtil.getScreenWidth() * 0.55F);
                selectDialog.dialog.getWindow().setAttributes(attributes);
                selectDialog.dialog.getWindow().setDimAmount(0.0F);
                // The dialog object itself is registered as its own dismiss listener.
                selectDialog.dialog.setOnDismissListener(selectDialog);
                // The back key and outside touches cannot close it, so it ends only through code
                // that dismisses it.
                selectDialog.dialog.setCancelable(false);
                selectDialog.dialog.setCanceledOnTouchOutside(false);
                ((TextView) selectDialog.binding.titleText).setText("正在扫描应用");
                ((TvRecyclerView) selectDialog.binding.recyclerView).setHasFixedSize(true);
                ((TvRecyclerView) selectDialog.binding.recyclerView).setLayoutManager(new LinearLayoutManager(selectDialog.context));
                // The adapter is attached and given an empty list before scanTask starts, and the
                // dialog is shown last.
                SearchResultAdapter adapter = selectDialog.adapter = new SearchResultAdapter(false);
                ((TvRecyclerView) selectDialog.binding.recyclerView).setAdapter(adapter);
                ((TvRecyclerView) selectDialog.binding.recyclerView).setOnItemListener(new DialogItemListener());
                selectDialog.adapter.setOnItemClickListener(new ItemClickHandler(selectDialog, 14));
                selectDialog.adapter.setNewData(new ArrayList<>());
                selectDialog.scanTask.execute(new Void[0]);
                selectDialog.dialog.show();
                return;
            default:
                UpdateDialog.Listener listener = (UpdateDialog.Listener) this.owner;
                String str = (String) this.secondArg;
                TextView textView = (TextView) this.thirdArg;
                Context context = (Context) this.fourthArg;
                // onAction runs for every label; the label check only decides whether the button
                // also changes.
                listener.onAction();
                // Only the "立即更新" (update now) label turns the button into a disabled, unfocusable
                // "正在下载" (downloading) label in the dimmed color; other labels leave the button as
                // it is.
                if (Objects.equals(str, "立即更新")) {
                    textView.setText("正在下载");
                    textView.setEnabled(false);
                    textView.setFocusable(false);
                    textView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF_40));
                    return;
                }
                return;
        }
    }

    public DialogActionClickListener(Object owner, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
