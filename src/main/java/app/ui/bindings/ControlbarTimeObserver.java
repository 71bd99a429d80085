/*
 * Observer whose type picks the reaction. Type 0 takes the playback time as a Double and updates
 * the time label N and, when d0 is set, seek bar J. Any other type shows a Bitmap in V.
 */
package app.ui.bindings;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jwplayer.ui.views.ControlbarView;

import helpers.TimeFormatter;

public final class ControlbarTimeObserver implements androidx.lifecycle.Observer {

    public final int type;
    public final ControlbarView view;

    public ControlbarTimeObserver(ControlbarView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                Double time = (Double) value;
                // Rounds to the nearest whole number, e.g. 12.6 becomes 13.
                int elapsedTime = (int) Math.round(time.doubleValue());
                // In countdown mode the label shows the time remaining.
                int displayedTime = elapsedTime;
                if (view.e0) {
                    // With e0 set, a time of 30 and a max of 100 give -70, and the label reads a
                    // minus sign followed by the formatted 70.
                    displayedTime -= view.J.getMax();
                }
                String durationText = TimeFormatter.format(Math.abs(displayedTime));
                // In that mode the label is hidden at zero instead of showing a negated zero.
                if (view.e0 && (displayedTime == 0)) {
                    view.N.setVisibility(View.GONE);
                } else {
                    if (view.e0) {
                        durationText = "-" + durationText;
                    }
                    view.N.setText(durationText);
                    view.N.setVisibility(View.VISIBLE);
                }
                if (view.d0) {
                    view.J.setTimeElapsed(Math.abs(elapsedTime));
                    view.J.setProgress(elapsedTime);
                    // Secondary progress is seeded from F.volume only while it is still 0; a null
                    // value seeds 0, so seeding is tried again on the next update.
                    if (view.J.getSecondaryProgress() == 0) {
                        Integer buffer = view.F.volume.getValue();
                        if (buffer == null) {
                            buffer = 0;
                        }
                        view.J.setSecondaryProgress(buffer);
                    }
                }
                break;
            }

            default: {
                Bitmap bitmap = (Bitmap) value;
                Resources resources = view.getResources();
                // Passing the view's Resources lets the drawable scale the bitmap for the screen
                // density.
                BitmapDrawable bd = new BitmapDrawable(resources, bitmap);
                view.V.setImageDrawable(bd);
                break;
            }
        }
    }
}
