package ui.binding;

import android.widget.TextView;

/**
 * The video screen's small control bar (PlayerLayoutBinding.sideBinding).
 */
public final class SmallControlsBinding {
    public final TextView netSpeed;

    public SmallControlsBinding(TextView netSpeed) {
        this.netSpeed = netSpeed;
    }
}
