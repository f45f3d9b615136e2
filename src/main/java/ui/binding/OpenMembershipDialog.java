package ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * The video screen's small control bar (PlayerLayoutBinding.sideBinding).
 */
public final class OpenMembershipDialog implements core.LayoutBinding {
    public final View root;
    public final TextView netSpeed;

    public OpenMembershipDialog(View root, TextView netSpeed) {
        this.root = root;
        this.netSpeed = netSpeed;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
