package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards a click to previousQue on the activity, passing the clicked view.
 */
public final class PreviousQueClickListener extends DebouncingOnClickListener {
    public final JEEShikharSolutionParentActivity activity;

    public PreviousQueClickListener(JEEShikharSolutionParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.previousQue(view);
    }
}
