/*
 * Wraps one JEEShikharSolutionActivity and, for every click the debouncing base accepts, calls its
 * closeSideView with the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the side panel container, passing the clicked view to closeSideView.
 */
public final class JEEShikharSolutionActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
    /**
     * The receiving activity. It is assigned once in the constructor and read on each accepted
     * click after that.
     */
    public final JEEShikharSolutionActivity activity;

    public JEEShikharSolutionActivity_ViewBinding$CloseSideViewClickListener(JEEShikharSolutionActivity jeeShikharSolutionActivity) {
        this.activity = jeeShikharSolutionActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.closeSideView(view);
    }
}
