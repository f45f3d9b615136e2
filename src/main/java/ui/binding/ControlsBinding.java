/*
 * Holds the control bar's root view and four views inside it, all set once in the constructor. It
 * does not implement core.LayoutBinding, so it has no getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The video screen's full control bar.
 */
public final class ControlsBinding {
    public final View root;
    public final ImageView artwork;
    public final TextView netSpeed;
    public final TextView history;
    public final TextView track;

    public ControlsBinding(View root, ImageView artwork, TextView netSpeed, TextView history, TextView track) {
        this.root = root;
        this.artwork = artwork;
        this.netSpeed = netSpeed;
        this.history = history;
        this.track = track;
    }
}
