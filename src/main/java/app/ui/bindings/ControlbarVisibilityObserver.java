/*
 * Observer whose type picks the reaction: type 0 lays out the control bar for a StreamType, and
 * any other type shows or hides Q from a Boolean. For type 0, each stream type gives J, M and L
 * (and for DVR and VOD also P and O) a fixed visibility. isEnclosed carries whether L should
 * accept clicks.
 */
package app.ui.bindings;

import android.view.View;

import com.jwplayer.ui.views.ControlbarView;

import stream.StreamType;

public final class ControlbarVisibilityObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final ControlbarView view;

    public ControlbarVisibilityObserver(ControlbarView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                int visibility;
                StreamType controlbarVisibility = (StreamType) value;
                // isEnclosed starts false, so the UNKNOWN branch passes false to setClickable.
                boolean isEnclosed = false;
                switch (controlbarVisibility) {
                    // Live streams hide J and M and show L without making it clickable.
                    case LIVE: {
                        view.J.setVisibility(View.GONE);
                        view.M.setVisibility(View.GONE);
                        view.L.setVisibility(View.VISIBLE);
                        isEnclosed = false;
                        view.L.setClickable(isEnclosed);
                        break;
                    }

                    // DVR is the only case that makes L clickable; it shows J and M and hides P
                    // and O.
                    case DVR: {
                        view.J.setVisibility(View.VISIBLE);
                        view.M.setVisibility(View.VISIBLE);
                        view.P.setVisibility(View.GONE);
                        view.O.setVisibility(View.GONE);
                        view.L.setVisibility(View.VISIBLE);
                        isEnclosed = true;
                        view.L.setClickable(isEnclosed);
                        break;
                    }

                    // VOD shows J, M, P and O and hides L.
                    case VOD: {
                        view.J.setVisibility(View.VISIBLE);
                        view.M.setVisibility(View.VISIBLE);
                        view.P.setVisibility(View.VISIBLE);
                        view.O.setVisibility(View.VISIBLE);
                        view.L.setVisibility(View.GONE);
                        isEnclosed = false;
                        view.L.setClickable(isEnclosed);
                        break;
                    }
                    // An unknown stream hides J, M and L and makes L not clickable, leaving P and O
                    // unchanged.
                    case UNKNOWN: {
                        view.J.setVisibility(View.GONE);
                        view.M.setVisibility(View.GONE);
                        view.L.setClickable(isEnclosed);
                        visibility = View.GONE;
                        view.L.setVisibility(visibility);
                        break;
                    }
                    // Any other constant leaves every control as it was.
                    default:
                    break;
                }
                break;
            }

            default: {
                Boolean fullscreen = (Boolean) value;
                // The value is unboxed here, so this branch expects true or false, not null.
                boolean isVisible = fullscreen.booleanValue();
                // Q is visible only when the value is true and F.showControlsOnStart is set.
                boolean playlistValue = (!isVisible || !view.F.showControlsOnStart);
                int visibility;
                if (playlistValue) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
                view.Q.setVisibility(visibility);
                break;
            }
        }
    }
}
