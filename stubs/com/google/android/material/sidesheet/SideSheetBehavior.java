// Stand-in for the material side sheet behavior (not in material 1.4.0): the sheet view reference and the settle call; animates nothing.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public WeakReference<V> p;

    public void B(View child, int state, boolean isReleasingView) {
    }
}
