/*
 * Shared state for the fullscreen handlers: the player view and the ancestor group they hide.
 */
package fullscreen2;

import android.view.View;
import android.view.ViewGroup;

public class FullscreenViewBase {
    public ViewGroup parent;
    public View view;

    public FullscreenViewBase(View view) {
        this.view = view;
    }
}
