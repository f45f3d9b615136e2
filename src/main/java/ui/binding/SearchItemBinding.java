/*
 * Keeps the views of one search result row as the caller passes them in: an image, a name and a
 * remark text under a RelativeLayout root. getRoot returns the root for core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of a search result row (adapter_vod_searsh).
 */
public final class SearchItemBinding implements core.LayoutBinding {
    public final RelativeLayout root;
    public final ShapeableImageView image;
    public final TextView name;
    public final TextView remark;

    public SearchItemBinding(RelativeLayout root, ShapeableImageView image, TextView name, TextView remark) {
        this.root = root;
        this.image = image;
        this.name = name;
        this.remark = remark;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
