/*
 * Reacts to Boolean LiveData changes by setting child visibility on one ControlbarView. The mode
 * fixed at construction chooses which children change. Every branch unboxes the value directly, so
 * a null emission throws NullPointerException, and observed sources must emit non-null values.
 */
package app.ui.bindings;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

/**
 * Observer that shows or hides groups of control bar views in response to
 * boolean state changes.
 */
public final class ControlbarLoadingObserver implements Observer {
    public final ControlbarView view;
    public final int mode;

    public ControlbarLoadingObserver(ControlbarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                ControlbarView seekbarView = view;
                Boolean isSeeking = (Boolean) value;
                // GONE removes the view from layout entirely while the flag is false.
                seekbarView.Q.setVisibility(isSeeking ? View.VISIBLE : View.GONE);
                break;
            case 1:
                ControlbarView nextUpView = view;
                Boolean isLastTrack = (Boolean) value;
                // This call runs for both flag values, so only the views after it depend on the
                // flag.
                nextUpView.I.setVisibility(View.VISIBLE);
                // When true, five views are hidden. When false, only two are shown again, and the
                // other three keep whatever visibility other observers last gave them.
                if (isLastTrack) {
                    nextUpView.J.setVisibility(View.GONE);
                    nextUpView.H.setVisibility(View.GONE);
                    nextUpView.U.setVisibility(View.GONE);
                    nextUpView.Q.setVisibility(View.GONE);
                    nextUpView.R.setVisibility(View.GONE);
                } else {
                    nextUpView.J.setVisibility(View.VISIBLE);
                    nextUpView.H.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ControlbarView playbackView = view;
                Boolean isBufferFull = (Boolean) value;

                // INVISIBLE rather than GONE keeps both views' space in the layout, so
                // neighbouring views do not shift when the flag flips.
                playbackView.I.setVisibility(isBufferFull ? View.INVISIBLE : View.VISIBLE);
                playbackView.H.setVisibility(isBufferFull ? View.INVISIBLE : View.VISIBLE);
                break;
        }
    }
}
