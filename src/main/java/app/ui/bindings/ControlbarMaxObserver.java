/*
 * Observer whose type picks the reaction: type 0 sets the maximum of seek bar J from a SeekRange's
 * end, and any other type stores a Boolean flag in view.i0.
 */
package app.ui.bindings;

import com.jwplayer.ui.views.ControlbarView;

import seek.SeekRange;

public final class ControlbarMaxObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final ControlbarView view;

    public ControlbarMaxObserver(ControlbarView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                SeekRange sp = (SeekRange) value;
                // The int cast narrows end, so a fractional end loses its fraction.
                view.J.setMax((int) sp.end);
                break;
            }

            default: {
                Boolean b = (Boolean) value;
                // A null value stores false.
                view.i0 = ((b != null) ? b.booleanValue() : false);
                break;
            }
        }
    }
}
