/*
 * Holds two TextViews of a simple text layout and reports the first one as the root view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TextPairBinding implements core.LayoutBinding {
    public final int variant;
    public final TextView primaryText;
    public final TextView secondaryText;


    /**
     * All seven branches return primaryText, so any variant, including values outside 0 to 5,
     * gives the same view.
     */
    public final TextView getPrimaryText() {
        switch (variant) {
            case 0:
                return primaryText;
            case 1:
                return primaryText;
            case 2:
                return primaryText;
            case 3:
                return primaryText;
            case 4:
                return primaryText;
            case 5:
                return primaryText;
            default:
                return primaryText;
        }
    }

    @Override
    public final View getRoot() {
        // Delegates to getPrimaryText, so the root is primaryText; secondaryText is reachable only
        // through its field.
        switch (variant) {
            case 0:
                return getPrimaryText();
            case 1:
                return getPrimaryText();
            case 2:
                return getPrimaryText();
            case 3:
                return getPrimaryText();
            case 4:
                return getPrimaryText();
            case 5:
                return getPrimaryText();
            default:
                return getPrimaryText();
        }
    }

    /**
     * variant is stored as given, with no range check.
     */
    public TextPairBinding(TextView primaryText, TextView secondaryText, int variant) {
        this.variant = variant;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
