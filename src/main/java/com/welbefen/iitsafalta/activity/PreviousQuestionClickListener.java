/*
 * Relays a debounced click to previousQue on the PracticeTestSeriesSolutionActivity given at
 * construction, passing the clicked view; the binding constructor attaches it to the previous_que
 * image.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviousQuestionClickListener extends DebouncingOnClickListener {
    private final PracticeTestSeriesSolutionActivity activity;

    public PreviousQuestionClickListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        activity.previousQue(v);
    }
}
