package app.ui.presenter;

/**
 * Presents list items; a long press goes to the listener.
 */
public final class ListPresenter {
    public final VodPresenter.OnItemLongClickListener listener;

    public ListPresenter(VodPresenter.OnItemLongClickListener listener) {
        this.listener = listener;
    }
}
