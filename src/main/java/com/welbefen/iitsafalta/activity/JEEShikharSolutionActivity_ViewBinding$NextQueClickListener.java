/*
 * Wraps a JEEShikharSolutionActivity. Clicks the ButterKnife base class lets through go to
 * doClick, which calls the activity's nextQue with the view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the next arrow, passing the clicked view to nextQue.
 */
public final class JEEShikharSolutionActivity_ViewBinding$NextQueClickListener extends DebouncingOnClickListener {
    /**
     * The activity advanced by each accepted click. It is final and set only in the constructor.
     */
    public final JEEShikharSolutionActivity activity;

    public JEEShikharSolutionActivity_ViewBinding$NextQueClickListener(JEEShikharSolutionActivity jeeShikharSolutionActivity) {
        this.activity = jeeShikharSolutionActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.nextQue(view);
    }
}
