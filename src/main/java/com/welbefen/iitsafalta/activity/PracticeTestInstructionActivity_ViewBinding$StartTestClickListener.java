/*
 * Links a bound view's clicks to PracticeTestInstructionActivity, which is set once through the
 * constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    /**
     * Forwards start clicks to onStartTest. The debouncing base class drops rapid repeat clicks.
     */
    public final class PracticeTestInstructionActivity_ViewBinding$StartTestClickListener extends DebouncingOnClickListener {
        public final PracticeTestInstructionActivity activity;
        public PracticeTestInstructionActivity_ViewBinding$StartTestClickListener(PracticeTestInstructionActivity target) {
            activity = target;
        }
        /**
         * The base onClick calls this with the clicked view, so onStartTest runs once per accepted
         * tap.
         */
        @Override
        public final void doClick(View p0) {
            activity.onStartTest(p0);
        }
    }
