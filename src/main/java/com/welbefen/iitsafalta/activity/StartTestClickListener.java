package com.welbefen.iitsafalta.activity;

import android.view.View;

import viewbinding.ClickListenerBase;

/**
 * Forwards clicks on the start_test view to the activity's onStartTest.
 */
public final class StartTestClickListener extends ClickListenerBase {
    public final MedishikharTestInstructionActivity activity;

    public StartTestClickListener(MedishikharTestInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onStartTest(v);
    }
}
