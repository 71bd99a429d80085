/*
 * Updates one ControlbarView from LiveData. Mode 0 takes a Double and sets both the duration text
 * and the remaining-time value. Any other mode stores a Boolean flag, with null stored as false.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import helpers.TimeFormatter;

/**
 * Observer for the control bar's duration text and a boolean flag.
 */
public final class ControlbarTimeObserver2 implements Observer {
    public final ControlbarView view;
    public final int mode;

    public ControlbarTimeObserver2(ControlbarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {

        switch (this.mode) {
            case 0:
                ControlbarView unitHolder = view;
                Double timeMillis = (Double) value;
                // longValue drops the fraction, and the same value is then narrowed to int, so
                // 125.9 gives 125 for both calls. A null value throws here.
                long duration = timeMillis.longValue();
                unitHolder.O.setText(TimeFormatter.format(duration));
                unitHolder.J.setDurationTimeRemaining((int) duration);
                break;
            default:
                ControlbarView unitView = view;
                Boolean phoneMode = (Boolean) value;
                unitView.h0 = phoneMode != null ? phoneMode : false;
                break;
        }
    }
}
