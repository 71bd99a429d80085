/*
 * Passes a click on the solutions button, with the clicked view, to the activity's
 * showTestSoliutions; ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowSolutionClickListener extends DebouncingOnClickListener {
    public final MedishikharAnalysisParentActivity activity;

    public ShowSolutionClickListener(MedishikharAnalysisParentActivity medishikharAnalysisParentActivity) {
        this.activity = medishikharAnalysisParentActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.showTestSoliutions(view);
    }
}
