/*
 * Routes taps on the bound view to showSideView on the parent solution activity. Because the
 * debounce flag is static, this tap also blocks every other DebouncingOnClickListener until
 * re-enabled.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a click to showSideView on the activity, passing along the clicked view.
 */
public final class JEEShikharSolutionParentActivity_ViewBinding$ShowSideViewClickListener extends DebouncingOnClickListener {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final JEEShikharSolutionParentActivity activity;

    public JEEShikharSolutionParentActivity_ViewBinding$ShowSideViewClickListener(JEEShikharSolutionParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // Called only while the shared flag was still enabled when the tap arrived.
        activity.showSideView(view);
    }
}
