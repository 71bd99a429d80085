/*
 * Click binding for PracticeTestSeriesSolutionActivity. Taps that pass the debounce in the base
 * class reach doClick, which opens the activity's error-report path.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to reportErrorClick and holds the activity while the listener lives.
 */
public final class PracticeTestSeriesSolutionActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
    /**
     * Assigned only in the constructor, so all taps reach the activity the binding was created
     * for.
     */
    private final PracticeTestSeriesSolutionActivity activity;

    public PracticeTestSeriesSolutionActivity_ViewBinding$ReportErrorClickListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        activity.reportErrorClick(v);
    }
}
