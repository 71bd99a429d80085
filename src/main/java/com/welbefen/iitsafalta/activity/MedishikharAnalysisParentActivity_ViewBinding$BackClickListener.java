/*
 * Debounced handler that sends a tap to backActivity on the parent Medishikhar analysis screen.
 * The base class lets one tap through, then blocks all debounced views until a posted main-thread
 * task re-enables them.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends ic_back_btn clicks to backActivity. Debouncing stops a quick double tap from starting two
 * list screens.
 */
public final class MedishikharAnalysisParentActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final MedishikharAnalysisParentActivity activity;

    public MedishikharAnalysisParentActivity_ViewBinding$BackClickListener(MedishikharAnalysisParentActivity medishikharAnalysisParentActivity) {
        this.activity = medishikharAnalysisParentActivity;
    }

    @Override
    public final void doClick(View view) {
        // The tapped view is passed unchanged; what backActivity does with it is decided by the
        // activity.
        this.activity.backActivity(view);
    }
}
