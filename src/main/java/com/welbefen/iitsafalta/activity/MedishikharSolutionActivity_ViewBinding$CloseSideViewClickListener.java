/*
 * Debounced bridge from a tap to closeSideView on the Medishikhar solution screen. Taps on any
 * debounced view in the same main-thread cycle are dropped.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards each click to closeSideView with the clicked view, holding the activity strongly.
 */
public final class MedishikharSolutionActivity_ViewBinding$CloseSideViewClickListener extends DebouncingOnClickListener {
    public final MedishikharSolutionActivity activity;

    public MedishikharSolutionActivity_ViewBinding$CloseSideViewClickListener(MedishikharSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // The tapped view reaches closeSideView unchanged.
        activity.closeSideView(view);
    }
}
