/*
 * Groups a LinearLayout container with the ImageView and TextView it holds, and exposes the
 * container as the item's root view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageItemBinding implements core.LayoutBinding {
    public final int variant;
    public final LinearLayout container;
    public final ImageView image;
    public final TextView label;


    public final LinearLayout getContainer() {
        switch (variant) {
            case 0:
                return container;
            default:
                return container;
        }
    }

    @Override
    public final View getRoot() {
        // Both branches return container, so every variant yields the same root.
        switch (variant) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }

    /**
     * Stores the references as given, without null checks.
     */
    public ImageItemBinding(LinearLayout container, ImageView image, TextView label, int variant) {
        this.variant = variant;
        this.container = container;
        this.image = image;
        this.label = label;
    }
}
