/*
 * Binds a video list item whose root is a RelativeLayout holding a delete control, a poster image
 * and four text fields. inflate builds the layout, looks up each required child in a fixed order
 * and fails fast at the first missing ID; the constructor only stores references, and getRoot
 * returns the container.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ytmh.phone.tv.R;

public final class VodItemBinding implements core.LayoutBinding {
    public final int variant;
    public final RelativeLayout container;
    public final View deleteButton;
    public final ImageView poster;
    public final TextView nameText;
    public final TextView remarkText;
    public final TextView siteText;
    public final TextView yearText;


    public final RelativeLayout getContainer() {
        switch (variant) {
            case 0:
                return container;
            default:
                return container;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }

    public VodItemBinding(RelativeLayout container, View deleteButton, ImageView poster, TextView nameText, TextView remarkText, TextView siteText, TextView yearText, int variant) {
        this.variant = variant;
        this.container = container;
        this.deleteButton = deleteButton;
        this.poster = poster;
        this.nameText = nameText;
        this.remarkText = remarkText;
        this.siteText = siteText;
        this.yearText = yearText;
    }

    /**
     * Inflates adapter_vod without attaching it, so parent only supplies layout parameters and the
     * caller attaches the root.
     */
    public static VodItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.adapter_vod, parent, false);
        // id holds the ID being looked up next, so the error path names the first missing child;
        // for example, if name is absent, id is R.id.name when the chain falls through.
        int id = R.id.delete;
        // delete and image are cast to ShapeableImageView, so a different widget type under those
        // IDs throws ClassCastException instead of reaching the error path.
        ShapeableImageView delete = (ShapeableImageView) app.util.AppUtils.findChildViewById(root, R.id.delete);
        if (delete != null) {
            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) app.util.AppUtils.findChildViewById(root, R.id.image);
            if (image != null) {
                id = R.id.name;
                TextView name = (TextView) app.util.AppUtils.findChildViewById(root, R.id.name);
                if (name != null) {
                    id = R.id.remark;
                    TextView remark = (TextView) app.util.AppUtils.findChildViewById(root, R.id.remark);
                    if (remark != null) {
                        id = R.id.site;
                        TextView site = (TextView) app.util.AppUtils.findChildViewById(root, R.id.site);
                        if (site != null) {
                            id = R.id.year;
                            TextView year = (TextView) app.util.AppUtils.findChildViewById(root, R.id.year);
                            if (year != null) {
                                // The root is cast to RelativeLayout and variant is fixed at 0.
                                return new VodItemBinding((RelativeLayout) root, delete, image, name, remark, site, year, 0);
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message; the NullPointerException
        // thrown next aborts inflation for the caller.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
