// Stand-in for the password-visibility end icon of a Material text field (the library's
// PasswordToggleEndIconDelegate under its R8 name ca.x_2; the library's class is not public): the
// edit text it toggles (f) and the icon refresh (q).
package ca;

import android.widget.EditText;

public class x_2 {
    public EditText f;
    /** How many times the icon was refreshed. */
    public int refreshCount;

    public x_2(EditText editText) {
        this.f = editText;
    }

    /** Refreshes the end icon after the password visibility changed. */
    public void q() {
        refreshCount++;
    }
}
