/*
 * Applies LiveData values to one ControlbarView according to the mode set at construction. Mode 0
 * takes a Double speed, mode 1 an Integer, and any other mode a Boolean. Only the speed branch and
 * the stored Boolean field handle null.
 */
package app.ui.bindings;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import app.format.AdScheduleParser;

/**
 * Observer for the control bar's playback speed label, an integer state and a
 * boolean state that switches between two buttons.
 */
public final class ControlbarSpeedObserver implements Observer {
    public final ControlbarView view;
    public final int mode;

    public ControlbarSpeedObserver(ControlbarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0:
                ControlbarView controlbarView = view;
                Double speed = (Double) value;
                boolean isNormalSpeed = speed != null ? speed == 1.0 : false;

                // The label appears only for a known speed other than 1.0. For example, 1.5 shows
                // the text of AdScheduleParser.format(1.5) followed by "x", while 1.0 or null
                // hides the label entirely.
                if (speed != null && !isNormalSpeed) {
                    controlbarView.K.setText(AdScheduleParser.format(speed) + "x");
                    controlbarView.K.setVisibility(View.VISIBLE);
                } else {
                    controlbarView.K.setVisibility(View.GONE);
                }
                break;
            case 1:
                ControlbarView views = this.view;
                Integer state = (Integer) value;
                // The Integer is stored as is, so null stays null in the field.
                views.f0 = state;
                break;
            default:
                ControlbarView controlbar = this.view;
                Boolean isPlaying = (Boolean) value;
                // The field gets false for null. The visibility lines below unbox isPlaying again,
                // though, so this branch still needs a non-null value.
                controlbar.g0 = isPlaying != null ? isPlaying : false;
                controlbar.r();
                // S and T get opposite visibilities, so exactly one of them is visible after each
                // update.
                controlbar.S.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                controlbar.T.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
