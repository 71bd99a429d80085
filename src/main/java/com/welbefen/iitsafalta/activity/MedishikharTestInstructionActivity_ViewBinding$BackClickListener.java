/*
 * Turns a debounced ButterKnife click into a call on MedishikharTestInstructionActivity, which is
 * bound once in the constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


/**
 * Forwards back-icon clicks to the activity's onBackPress, not to onBackPressed.
 */
public final class MedishikharTestInstructionActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final MedishikharTestInstructionActivity activity;

    public MedishikharTestInstructionActivity_ViewBinding$BackClickListener(MedishikharTestInstructionActivity activity) {
        this.activity = activity;
    }

    /**
     * The base onClick runs this only while its shared flag is set, so a double tap triggers
     * onBackPress once.
     */
    @Override
    public final void doClick(View v) {
        this.activity.onBackPress(v);
    }
}
