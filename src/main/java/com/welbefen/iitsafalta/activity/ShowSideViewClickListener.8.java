package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Forwards each click to showSideView with the clicked view, holding the activity strongly.
 */
public final class ShowSideViewClickListener extends ClickListenerBase {
    public final MedishikharSolutionActivity activity;

    public ShowSideViewClickListener(MedishikharSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.showSideView(view);
    }
}
