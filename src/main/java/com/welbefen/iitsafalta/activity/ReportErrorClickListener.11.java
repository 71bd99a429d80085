package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to reportErrorClick and holds the activity while the listener lives.
 */
public final class ReportErrorClickListener extends DebouncingOnClickListener {
    private final PracticeTestSeriesSolutionActivity activity;

    public ReportErrorClickListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        activity.reportErrorClick(v);
    }
}
