/*
 * Observer whose type picks the reaction: type 0 mirrors a Boolean into the checked state of
 * view.L, and any other type drives the visibility of view.c0.
 */
package app.ui.bindings;

import android.view.View;

import com.jwplayer.ui.views.ControlbarView;

public final class ControlbarCheckObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final ControlbarView view;

    public ControlbarCheckObserver(ControlbarView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                Boolean b = (Boolean) value;
                // This branch unboxes the value directly, so it expects a non-null Boolean, unlike
                // the default branch.
                view.L.setChecked(b);
                break;
            }

            default: {
                Boolean b = (Boolean) value;
                // c0 shows only when F.hideControlsWhenIdle is set and the value is true; a null value counts as
                // false.
                view.c0.setVisibility(!view.F.hideControlsWhenIdle ? View.GONE :
                        ((b != null) && b.booleanValue()) ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }
}
