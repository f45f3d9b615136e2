package app.holder;

import android.view.View;

/**
 * A toggle button of a screen: owner is the screen, the button's activated state is the toggle.
 */
public final class HolderWrapper {
    public final Object owner;
    public final View view;

    public HolderWrapper(Object owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public boolean isToggled() {
        return view.isActivated();
    }

    public void setToggled(boolean toggled) {
        view.setActivated(toggled);
    }
}
