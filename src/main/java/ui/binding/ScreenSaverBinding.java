/*
 * Keeps the screensaver's root layout and banner view as the constructor receives them; getRoot
 * returns the root for core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import core.LayoutBinding;

/**
 * Binding of the screensaver: its root and banner.
 */
public final class ScreenSaverBinding implements LayoutBinding {
    public final LinearLayout root;
    public final View banner;

    public ScreenSaverBinding(LinearLayout root, View banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
