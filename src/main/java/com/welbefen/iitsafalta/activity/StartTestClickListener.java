/*
 * Forwards each click on the start_test view to the activity's onStartTest, after the debouncing
 * base class has filtered out repeated clicks.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class StartTestClickListener extends DebouncingOnClickListener {
    public final MedishikharTestInstructionActivity activity;

    public StartTestClickListener(MedishikharTestInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onStartTest(v);
    }
}
