package core;

import android.view.View;

/**
 * A view binding: the holder of the views found in one inflated layout.
 */
public interface LayoutBinding {
    View getRoot();
}
