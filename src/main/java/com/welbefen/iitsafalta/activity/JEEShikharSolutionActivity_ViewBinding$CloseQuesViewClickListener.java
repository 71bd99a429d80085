/*
 * Wraps one JEEShikharSolutionActivity. Each click the ButterKnife debouncing base accepts reaches
 * doClick, which calls closeQuesView on that activity.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the close icon, passing the clicked view to closeQuesView.
 */
public final class JEEShikharSolutionActivity_ViewBinding$CloseQuesViewClickListener extends DebouncingOnClickListener {
    /**
     * The receiving activity. It is final, so it is fixed to the instance passed at construction
     * for as long as the listener lives.
     */
    public final JEEShikharSolutionActivity activity;

    public JEEShikharSolutionActivity_ViewBinding$CloseQuesViewClickListener(JEEShikharSolutionActivity jeeShikharSolutionActivity) {
        this.activity = jeeShikharSolutionActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.closeQuesView(view);
    }
}
