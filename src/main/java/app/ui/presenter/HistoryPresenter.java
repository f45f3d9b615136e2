package app.ui.presenter;

import android.app.Activity;

/**
 * Presents history items of a screen; a long press on an item turns on the screen's edit mode
 * (MultiLongClickListener) or goes to the listener.
 */
public final class HistoryPresenter {
    public final Activity activity;
    public VodPresenter.OnItemLongClickListener listener;

    public HistoryPresenter(Activity activity) {
        this.activity = activity;
    }
}
