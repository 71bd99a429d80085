/*
 * Applies LiveData updates to one ControlbarView. The mode fixed at construction decides the
 * expected value type: a Boolean for mode 0 and for any mode above 1, and a List for mode 1. A
 * value of another type throws ClassCastException inside onChanged.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import java.util.List;

/**
 * Observer for a control bar flag, its chapter cue markers and its live state.
 */
public final class ControlbarCueObserver implements Observer {

    public final ControlbarView view;
    public final int mode;

    public ControlbarCueObserver(ControlbarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0:
                ControlbarView controlbarView = view;
                Boolean isChapterDataAvailable = (Boolean) value;
                // A null value is stored as false, so a cleared LiveData leaves the field false
                // rather than failing on unboxing.
                boolean isChapterDataAvailablePrimitive = isChapterDataAvailable != null ? isChapterDataAvailable : false;
                controlbarView.j0 = isChapterDataAvailablePrimitive;
                break;
            case 1:
            {
                ControlbarView playbackController = view;
                List chapterMetaseg = (List) value;
                // The list is forwarded exactly as received, null included.
                playbackController.J.setChapterCueMarkers(chapterMetaseg);
            }
                break;
            default:
            {
                ControlbarView liveView = view;
                Boolean isLiveStream = (Boolean) value;
                // Unlike mode 0, a null Boolean is passed through unchanged to the static helper.
                ControlbarView.q(liveView, isLiveStream);
            }
                break;
        }
    }
}
