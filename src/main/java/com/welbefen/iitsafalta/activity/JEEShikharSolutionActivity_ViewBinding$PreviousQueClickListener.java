/*
 * Wraps a JEEShikharSolutionActivity and, for each click the debouncing base class lets through,
 * calls that activity's previousQue with the tapped view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the previous arrow, passing the clicked view to previousQue.
 */
public final class JEEShikharSolutionActivity_ViewBinding$PreviousQueClickListener extends DebouncingOnClickListener {
    /**
     * The activity stepped back by each accepted click. It is final and set only by the
     * constructor.
     */
    public final JEEShikharSolutionActivity activity;

    public JEEShikharSolutionActivity_ViewBinding$PreviousQueClickListener(JEEShikharSolutionActivity jeeShikharSolutionActivity) {
        this.activity = jeeShikharSolutionActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.previousQue(view);
    }
}
