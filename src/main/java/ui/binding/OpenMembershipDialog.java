package ui.binding;

import android.widget.TextView;

/**
 * The video screen's small control bar (PlayerLayoutBinding.sideBinding).
 */
public final class OpenMembershipDialog {
    public final TextView netSpeed;

    public OpenMembershipDialog(TextView netSpeed) {
        this.netSpeed = netSpeed;
    }
}
