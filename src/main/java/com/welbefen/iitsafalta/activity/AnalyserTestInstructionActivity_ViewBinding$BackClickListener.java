/*
 * Forwards a click on the toolbar back icon to the activity's onBackPress. The debouncing base
 * class suppresses rapid repeat taps, so one burst logs and navigates once.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AnalyserTestInstructionActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener
{
    /**
     * Held for the listener's whole life, keeping the activity reachable while the view holds this
     * listener.
     */
    public final AnalyserTestInstructionActivity activity;

    public AnalyserTestInstructionActivity_ViewBinding$BackClickListener(AnalyserTestInstructionActivity analyserTestInstructionActivity)
    {
        this.activity = analyserTestInstructionActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onBackPress(view);
    }
}
