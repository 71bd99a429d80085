/*
 * Forwards a click on the start button to the activity's onStartTest. The debouncing base class
 * suppresses rapid repeat taps, so one burst opens one test screen.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AnalyserTestInstructionActivity_ViewBinding$StartTestClickListener extends DebouncingOnClickListener
{
    /**
     * Held for the listener's whole life, keeping the activity reachable while the button holds
     * this listener.
     */
    public final AnalyserTestInstructionActivity activity;

    public AnalyserTestInstructionActivity_ViewBinding$StartTestClickListener(AnalyserTestInstructionActivity analyserTestInstructionActivity)
    {
        this.activity = analyserTestInstructionActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onStartTest(view);
    }
}
