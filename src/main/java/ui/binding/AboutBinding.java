/*
 * Holds the contact block's views as the caller passes them in: a root layout, a picture and three
 * text views. getRoot returns the root for core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of the contact block included in the "more" page.
 */
public final class AboutBinding implements core.LayoutBinding {
    public final LinearLayout root;
    public final ImageView aboutPic;
    public final TextView page;
    public final TextView qqGroup;
    public final TextView weibo;

    public AboutBinding(LinearLayout root, ImageView aboutPic, TextView page, TextView qqGroup, TextView weibo) {
        this.root = root;
        this.aboutPic = aboutPic;
        this.page = page;
        this.qqGroup = qqGroup;
        this.weibo = weibo;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
