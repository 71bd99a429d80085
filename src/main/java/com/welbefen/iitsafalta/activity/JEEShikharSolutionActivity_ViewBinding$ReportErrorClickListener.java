/*
 * Holds one JEEShikharSolutionActivity. Each click the ButterKnife base class accepts reaches
 * doClick, which passes the view to the activity's reportErrorClick.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the report icon, passing the clicked view to reportErrorClick.
 */
public final class JEEShikharSolutionActivity_ViewBinding$ReportErrorClickListener extends DebouncingOnClickListener {
    /**
     * The activity that handles the report click. It is final and set once by the constructor.
     */
    public final JEEShikharSolutionActivity activity;

    public JEEShikharSolutionActivity_ViewBinding$ReportErrorClickListener(JEEShikharSolutionActivity jeeShikharSolutionActivity) {
        this.activity = jeeShikharSolutionActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.reportErrorClick(view);
    }
}
