/*
 * Keeps one JEEShikharSolutionParentActivity. ButterKnife's debouncing base calls doClick only for
 * accepted clicks, and doClick calls closeQuesView with the view.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a click to closeQuesView on the activity, passing the clicked view.
 */
public final class JEEShikharSolutionParentActivity_ViewBinding$CloseQuesViewClickListener extends DebouncingOnClickListener {
    /**
     * The activity that receives the call. It is public and final, set once when the listener is
     * built.
     */
    public final JEEShikharSolutionParentActivity activity;

    public JEEShikharSolutionParentActivity_ViewBinding$CloseQuesViewClickListener(JEEShikharSolutionParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.closeQuesView(view);
    }
}
