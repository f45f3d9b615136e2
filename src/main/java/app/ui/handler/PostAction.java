package app.ui.handler;

import com.zennovio.android.tv.ui.custom.CustomRecyclerView;

import app.dialog.SiteDialog;

/**
 * Kind 5: once the site dialog's list is laid out, scrolls to the selected row and focuses it.
 */
public final class PostAction implements Runnable {
    public final SiteDialog dialog;

    public PostAction(SiteDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        CustomRecyclerView list = dialog.binding.list;
        list.scrollToPosition(dialog.adapter.selected);
        list.post(new app.dispatch2.UiRunnable(list, dialog.adapter.selected, 3));
    }
}
