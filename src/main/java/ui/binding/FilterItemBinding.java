/*
 * Holds the views of a filter list item whose whole layout is a single TextView, and inflates that
 * layout so callers can set its text and place its root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ytmh.phone.tv.R;

import java.util.Objects;

public final class FilterItemBinding implements core.LayoutBinding {
    public final int variant;
    public final TextView label;
    public final TextView badge;


    /**
     * Every case returns label, so the result is the same whatever variant holds.
     */
    public final TextView getLabel() {
        switch (variant) {
            case 0:
                return label;
            case 1:
                return label;
            case 2:
                return label;
            case 3:
                return label;
            default:
                return label;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getLabel();
            case 1:
                return getLabel();
            case 2:
                return getLabel();
            case 3:
                return getLabel();
            default:
                return getLabel();
        }
    }

    public FilterItemBinding(TextView label, TextView badge, int variant) {
        this.variant = variant;
        this.label = label;
        this.badge = badge;
    }

    /**
     * Inflates the item layout without attaching it to parent, and throws NullPointerException
     * with the message rootView if inflation yields null.
     */
    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.adapter_filter, parent, false);
        Objects.requireNonNull(root, "rootView");
        TextView label = (TextView) root;
        // The one root view is passed as both label and badge, so both fields refer to the same
        // TextView, and variant is fixed at 1.
        return new FilterItemBinding(label, label, 1);
    }

}
