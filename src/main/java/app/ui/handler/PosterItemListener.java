/*
 * Carries the home activity, a code string, and the poster image and title views given at
 * construction, as a SelectDialog item-select listener; the class body holds only these four final
 * fields.
 */
package app.ui.handler;

import android.widget.ImageView;
import android.widget.TextView;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import app.dialog.SelectDialog;

public final class PosterItemListener implements SelectDialog.ItemSelectListener {
    public final HomeActivity home;
    public final String code;
    public final ImageView poster;
    public final TextView title;

    public PosterItemListener(HomeActivity home, String code, ImageView poster, TextView title) {
        this.home = home;
        this.code = code;
        this.poster = poster;
        this.title = title;
    }
}
