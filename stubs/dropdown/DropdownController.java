// Stand-in for the exposed-dropdown end-icon controller of the Material components library, copied
// into the SDK under this name (the library's own class is not public): the text view whose popup
// state an R8 holder class reads and keeps.
package dropdown;

import android.widget.AutoCompleteTextView;

public class DropdownController {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public void updatePopupState(boolean isPopupShowing) {
    }
}
