package app.ui.bindings;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welbefen.iitsafalta.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * A card showing the next-up countdown text and title, with a circular progress indicator driven
 * by a countdown animation.
 */
public class NextUpCardView extends ConstraintLayout {

    public CircularProgressIndicator progressIndicator;
    public TextView nextUpText;
    public TextView titleText;
    public ValueAnimator countdownAnimator;

    public NextUpCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextUpCardView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is ignored, and 0 is always passed on.
        super(context, attrs, 0);
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.components_playlist_next_up_card_view, this);

        nextUpText = (TextView) findViewById(R.id.playlist_nextup_card_countdown_txt);
        titleText = (TextView) findViewById(R.id.playlist_nextup_card_title_txt);
        progressIndicator = (CircularProgressIndicator) findViewById(R.id.playlist_nextup_card_progress);
    }

    /**
     * Setup and start the next up countdown.
     * @param durationInSeconds The full countdown duration, in seconds.
     * @param countdownTimeInSeconds The time remaining, in seconds; sets the starting progress and the animation length.
     */
    public final void startCountdown(int durationInSeconds, int countdownTimeInSeconds) {
        // Any previous countdown is cancelled and reset first, so only one animator ever drives
        // the indicator.
        if (this.countdownAnimator != null) {
            this.countdownAnimator.cancel();
            setNextUpVisibility(GONE);
            progressIndicator.setProgress(0);
        }
        // Example: duration 10 s and remaining 4 s give 100 - 400/10 = 60, animating 60→100 over
        // 4000 ms. Integer division truncates, and a duration of 0 throws ArithmeticException.
        this.countdownAnimator = ValueAnimator.ofInt(100 - countdownTimeInSeconds * 100 / durationInSeconds, 100);
        this.countdownAnimator.setDuration(countdownTimeInSeconds * 1000);
        this.countdownAnimator.start();

        this.countdownAnimator.addUpdateListener(new CountdownAnimatorListener(this));
        setNextUpVisibility(VISIBLE);
    }

    /**
     * Cancel the countdown timer.
     */
    public final void cancelCountdown() {
        // This does nothing before the first countdown starts. The cancelled animator is kept
        // rather than cleared.
        if (this.countdownAnimator != null) {
            this.countdownAnimator.cancel();
            setNextUpVisibility(GONE);
            progressIndicator.setProgress(0);
        }
    }

    /**
     * Updates the next up text.
     *
     * @param nextUpText The text to be shown.
     */
    public void setNextUpText(String nextUpText) {
        this.nextUpText.setText(nextUpText);
    }

    /**
     * Sets the visibility of the next up text.
     *
     * @param visibility The visibility.
     */
    public void setNextUpVisibility(int visibility) {
        // Only the countdown text changes; the title and the progress indicator keep their
        // visibility.
        nextUpText.setVisibility(visibility);
    }

    /**
     * Updates the next up title text.
     *
     * @param title The text in question.
     */
    public void setTitle(String title) {
        // A null title shows as empty text.
        this.titleText.setText(title != null ? title : "");
    }

}
