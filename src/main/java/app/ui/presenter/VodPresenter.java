package app.ui.presenter;

import app.config.MediaItem;

/**
 * Presents vod items; a long press goes to the listener.
 */
public final class VodPresenter {
    public final OnItemLongClickListener listener;

    public VodPresenter(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(MediaItem item);
    }
}
