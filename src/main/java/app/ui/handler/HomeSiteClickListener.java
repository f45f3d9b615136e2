/*
 * Handles clicks on home sites by type. Types 0 and 1 open a section from the list with a string
 * key and index. Type 2, set only by the array constructor, opens a built-in entry or else the URL
 * held in the clicked item's blurb.
 */
package app.ui.handler;

import android.view.View;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import app.config.ApiResponse;

import java.util.List;

/**
 * 首页点击监听器
 */
public final class HomeSiteClickListener implements View.OnClickListener {

    public final int type;
    public final HomeActivity activity;
    public final List list;
    public final Object data;
    public final int index;

    /**
     * The string is stored in the Object field and cast back to String for types 0 and 1.
     */
    public HomeSiteClickListener(HomeActivity activity, List list, String data, int index, int type) {
        this.type = type;
        this.activity = activity;
        this.list = list;
        this.data = data;
        this.index = index;
    }

    /**
     * Fixes type at 2, so onClick reads data as a String[].
     */
    public HomeSiteClickListener(HomeActivity activity, String[] data, List list, int index) {
        this.type = 2;
        this.activity = activity;
        this.data = data;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.openSection(list, (String) data, index);
                break;
            case 1:
                activity.openSection(list, (String) data, index);
                break;
            case 2:
            default:
                String[] data = (String[]) this.data;
                // data[1] selects the entry, so data needs at least two elements.
                if (activity.isBuiltIn(data[1])) activity.openBuiltIn(data[1]);
                else {
                    // Records the action button, not the action layout, as the clicked view before
                    // openUrl.
                    activity.clickedView = activity.binding.actionButton;
                    activity.clickedType = data[1];
                    // Takes the blurb's part after the first ===, e.g. "x===y" gives "y"; a blurb
                    // without === or a non-VodItem element throws.
                    activity.openUrl(null, ((ApiResponse.ResponseData.VodItem) list.get(index)).getBlurb().split("===")[1], activity.getOpenMode());
                }
                break;
        }
    }
}
