/*
 * Holds one JEEShikharSolutionActivity. Each click the ButterKnife base class accepts reaches
 * doClick, which passes the view to the activity's showSideView.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the side-menu icon, passing the clicked view to showSideView.
 */
public final class JEEShikharSolutionActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
    /**
     * The activity whose side view opens. It is final and fixed by the constructor for the
     * listener's lifetime.
     */
    public final JEEShikharSolutionActivity activity;

    public JEEShikharSolutionActivity_ViewBinding$ShowSideViewClickListener(JEEShikharSolutionActivity jeeShikharSolutionActivity) {
        this.activity = jeeShikharSolutionActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.showSideView(view);
    }
}
