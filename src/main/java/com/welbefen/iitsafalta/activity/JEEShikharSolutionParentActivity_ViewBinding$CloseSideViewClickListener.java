/*
 * Keeps one JEEShikharSolutionParentActivity. Every click the debouncing base accepts goes through
 * doClick to that activity's closeSideView.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a click to closeSideView on the activity, passing the clicked view.
 */
public final class JEEShikharSolutionParentActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
    /**
     * The activity that receives the call. It is public and final, assigned only in the
     * constructor.
     */
    public final JEEShikharSolutionParentActivity activity;

    public JEEShikharSolutionParentActivity_ViewBinding$CloseSideViewClickListener(JEEShikharSolutionParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.closeSideView(view);
    }
}
