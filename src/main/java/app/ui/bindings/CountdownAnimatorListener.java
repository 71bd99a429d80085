/*
 * Attached by NextUpCardView.startCountdown, which animates from a computed start percentage up to
 * 100, so each frame's value stays within 0 to 100.
 */
package app.ui.bindings;

import android.animation.ValueAnimator;

/**
 * Copies the countdown animation's value into the next-up card's progress indicator.
 */
public final class CountdownAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    public final NextUpCardView owner;

    public CountdownAnimatorListener(NextUpCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        NextUpCardView upcardView = owner;
        // The cast to Integer holds because the card creates its animator with
        // ValueAnimator.ofInt.
        int progress = (Integer) animation.getAnimatedValue();
        upcardView.progressIndicator.setProgress(progress);
    }

}
