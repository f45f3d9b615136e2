// Stand-in for the material text field's clear-text end icon (renamed): the edit text it clears.
package app.textfield;

import android.widget.EditText;

public abstract class ClearTextAction {
    public EditText editText;

    public abstract void refreshIcon();
}
