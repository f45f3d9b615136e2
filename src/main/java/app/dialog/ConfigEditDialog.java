/*
 * Holds the state of a config edit dialog: whether it is editing, the value it started from, the
 * config type, its input view and the callback that receives a saved entry.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.config.ConfigEntry;

public final class ConfigEditDialog {
    public final Binding binding = new Binding();
    public boolean editing;
    public String originalValue;
    public int type;
    public Callback callback;
    public AlertDialog dialog;

    public interface Callback {
        void onConfigSaved(ConfigEntry entry);
    }

    public static final class Binding {
        public View input;
    }
}
