package com.welbefen.iitsafalta.activity;

import android.view.View;

import binding.ClickListenerBase;

/**
 * Forwards a click to reportErrorClick on the activity, passing the clicked view.
 */
public final class ReportErrorClickListener extends ClickListenerBase {
    public final JEEShikharSolutionParentActivity activity;

    public ReportErrorClickListener(JEEShikharSolutionParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.reportErrorClick(view);
    }
}
