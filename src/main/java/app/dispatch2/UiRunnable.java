/*
 * Defers a call that needs a single int. The constructor stores a target, the int and a kind, and
 * run() casts the target per kind. The int is then passed on as a font failure reason, a sheet
 * state, a channel, a list position or a result value. Kinds 0 to 3 have their own branches; any
 * other kind treats the target as a TaskNotifier.
 */
package app.dispatch2;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TaskNotifier;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.zennovio.android.tv.ui.custom.CustomRecyclerView;

// Runs one of several deferred calls that take an int; kind selects the call.
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Its meaning depends on kind: a failure reason for 0, a sheet state for 1, a position for 2
     * and 3, and a result value otherwise.
     */
    public final int position;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(this.position);
                return;
            case 1:
                // When behavior.p.get() returns null, nothing is applied. Otherwise B is called
                // with the view, the state and false.
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                int state = this.position;
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.B(view, state, false);
                    return;
                }
                return;
            case 2:
                LiveActivity activity = (LiveActivity) target;
                int position = this.position;
                int channelIndex = LiveActivity.channelIndex;
                activity.setChannel(position);
                return;
            case 3:
                // Focus moves only if a view holder exists at that layout position; a position
                // with no holder is ignored.
                CustomRecyclerView recyclerView = (CustomRecyclerView) target;
                int position2 = this.position;
                int focusPosition = CustomRecyclerView.focusPosition;
                RecyclerView.ViewHolder findViewHolderForLayoutPosition = recyclerView.findViewHolderForLayoutPosition(position2);
                if (findViewHolderForLayoutPosition != null) {
                    findViewHolderForLayoutPosition.itemView.requestFocus();
                    return;
                }
                return;
            default:
                // Any kind other than 0 to 3 passes the int to the notifier callback's onResult.
                TaskNotifier notifier = (TaskNotifier) target;
                notifier.callback.onResult(this.position);
                return;
        }
    }

    public UiRunnable(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
