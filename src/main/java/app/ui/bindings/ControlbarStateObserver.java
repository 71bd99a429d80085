/*
 * Pushes LiveData changes into one ControlbarView, with the mode set at construction choosing the
 * branch. Mode 0 takes a Boolean and also reads F.visibility as a second condition. Mode 1 takes a
 * List of markers, and any other mode takes a Boolean.
 */
package app.ui.bindings;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import java.util.List;

/**
 * Observer for the control bar's visibility, its ad cue markers and the
 * activated state of one of its buttons.
 */
public final class ControlbarStateObserver implements Observer {
    public final ControlbarView view;
    public final int mode;

    public ControlbarStateObserver(ControlbarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0:
                ControlbarView seekbarView = view;
                Boolean isVisibleObj = (Boolean) value;

                Boolean isVisiblePropertyVal = seekbarView.F.visibility.getValue();
                boolean isVisibleProperty = isVisiblePropertyVal != null ? isVisiblePropertyVal : false;

                // Nulls default differently: the incoming value counts as true, the stored
                // property as false. The bar is therefore VISIBLE only when the incoming value is
                // true or null and F.visibility holds true. Every other combination gives GONE.
                boolean isVisible = isVisibleObj != null ? isVisibleObj : true;

                if (isVisible) {
                    seekbarView.setVisibility(isVisibleProperty ? View.VISIBLE : View.GONE);
                } else {
                    seekbarView.setVisibility(View.GONE);
                }
                break;
            case 1:
                ControlbarView controlbarView = view;
                List adMarkers = (List) value;
                // The list is passed through unchanged, null included.
                controlbarView.J.setAdCueMarkers(adMarkers);
                break;
            default:
                ControlbarView nextUpView = view;
                Boolean isNextUpActive = (Boolean) value;
                // setActivated takes a primitive, so a null value throws NullPointerException when
                // it is unboxed.
                nextUpView.Q.setActivated(isNextUpActive);
                break;
        }
    }
}
