/*
 * Builds a dialog from dialog_slider, sets its slider to the range 10 to 40 at the given value,
 * and points the confirm button at ClickHandler kind 16. That handler receives this object, so
 * through binding and callback it can read the slider and deliver the chosen number.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.ytmh.phone.tv.R;

import app.subtitle.ClickHandler;

/**
 * Picks the subtitle size on a slider; confirming hands it to the callback (ClickHandler kind 16).
 */
public final class SliderDialog {
    public final Binding binding;
    public final Callback callback;
    public final AlertDialog dialog;

    public interface Callback {
        void onValueChosen(int value);
    }

    public SliderDialog(Context context, int value, Callback callback) {
        this.callback = callback;
        binding = new Binding(context);
        // Binding exposes plain Views, so the layout's slider must really be a Material Slider or
        // this cast throws.
        Slider slider = (Slider) binding.slider;
        slider.setValueFrom(10);
        slider.setValueTo(40);
        // The starting value is expected to lie within 10..40.
        slider.setValue(value);
        // The listener holds this object, whose dialog field is set on the next line, before any
        // click can happen.
        binding.positive.setOnClickListener(new ClickHandler(this, 16));
        dialog = new MaterialAlertDialogBuilder(context).setView(binding.root).create();
    }

    /**
     * The views of dialog_slider.
     */
    public static final class Binding {
        public final View root;
        public final View slider;
        public final View positive;

        public Binding(Context context) {
            root = LayoutInflater.from(context).inflate(R.layout.dialog_slider, null, false);
            slider = root.findViewById(R.id.slider);
            positive = root.findViewById(R.id.positive);
        }
    }
}
