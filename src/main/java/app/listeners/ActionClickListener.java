/*
 * Click handler whose action code decides what happens to target: 0 and 1 both dismiss it as a
 * Dialog, and any other value calls f() on it as a MenuView. A target of another type throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.jwplayer.ui.views.MenuView;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public ActionClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((Dialog) target).dismiss();
                break;
            case 1:
                ((Dialog) target).dismiss();
                break;
            default:
                ((MenuView) target).f();
        }
    }
}
