// Stand-in for the material date picker dialog (obfuscated name, not in material 1.4.0): the input-mode toggle state its click listener flips.
package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public abstract class r {
    public View Q0;
    public CheckableImageButton O0;
    public int H0;

    public abstract Selector s0();

    public abstract void y0(CheckableImageButton toggle);

    public abstract void w0();

    public interface Selector {
        boolean g();
    }
}
