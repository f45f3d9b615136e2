// Stand-in for the material text field's password toggle (obfuscated name): the edit text it masks.
package r7;

import android.widget.EditText;

public abstract class r {
    public EditText f;

    public abstract void q();
}
