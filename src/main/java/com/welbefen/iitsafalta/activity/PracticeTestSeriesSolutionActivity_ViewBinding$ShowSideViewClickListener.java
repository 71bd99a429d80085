/*
 * Click binding for PracticeTestSeriesSolutionActivity. A tap that passes the base class's
 * debounce reaches doClick, which asks the activity to open its side view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to showSideView and holds the activity while the listener lives.
 */
public final class PracticeTestSeriesSolutionActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
    /**
     * Final and set only here, so the listener keeps pointing at the same activity for its whole
     * life.
     */
    private final PracticeTestSeriesSolutionActivity activity;

    public PracticeTestSeriesSolutionActivity_ViewBinding$ShowSideViewClickListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        activity.showSideView(v);
    }
}
