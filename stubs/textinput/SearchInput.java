// Stand-in for a search field the SDK's shared click listener clears (missing from the tree): its
// text input and the reset of its results.
package textinput;

import android.widget.EditText;

public class SearchInput {
    public EditText input;
    /** How many times the field was reset. */
    public int resetCount;

    public SearchInput(EditText input) {
        this.input = input;
    }

    public void reset() {
        resetCount++;
    }
}
