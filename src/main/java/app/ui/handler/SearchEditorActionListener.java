/*
 * Handles the soft keyboard's done action for one of two targets chosen by type: type 0 runs a
 * search on a SearchActivity, and any other type clicks an EditDialog's confirm button.
 */
package app.ui.handler;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zennovio.android.tv.ui.activity.SearchActivity;

import app.dialog.EditDialog;

/**
 * 搜索EditText点击事件监听器
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int type;
    public final Object target;

    public SearchEditorActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (type) {
            case 0:
                // target must be a SearchActivity for type 0, or the cast throws.
                SearchActivity activity = (SearchActivity) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) activity.search();
                // Returns true for every action id, not only DONE, so all editor actions are
                // reported as handled.
                return true;
            case 1:
            default:
                EditDialog dialog = (EditDialog) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) dialog.binding.confirm.performClick();
                return true;
        }
    }
}
