/*
 * Relays a debounced click to nextQue on the PracticeTestSeriesSolutionActivity given at
 * construction, passing the clicked view; the binding constructor attaches it to the next_que
 * image.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextQuestionClickListener extends DebouncingOnClickListener {
    private final PracticeTestSeriesSolutionActivity activity;

    public NextQuestionClickListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        activity.nextQue(v);
    }
}
