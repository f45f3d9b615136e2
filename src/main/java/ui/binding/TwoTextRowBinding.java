/*
 * Holds a row of two TextViews and two divider views inside a LinearLayout, and reports that
 * LinearLayout as the row's root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoTextRowBinding implements core.LayoutBinding {
    public final int variant;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * Typed as plain View, so any widget kind can serve as either divider.
     */
    public final View leftDivider;
    public final View rightDivider;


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
        // Both branches return container, so variant never changes the root.
        switch (variant) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }

    /**
     * Stores the references and variant as passed, without validation.
     */
    public TwoTextRowBinding(LinearLayout container, TextView titleText, TextView valueText, View leftDivider, View rightDivider, int variant) {
        this.variant = variant;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }
}
