/*
 * Forwards a click on the bound view to the instruction screen's onBackPress, after the debouncing
 * done by its ButterKnife base class.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    public final class BackPressClickListener extends DebouncingOnClickListener {
        /**
         * Set once by the constructor; each click is routed to this activity.
         */
        public final PracticeTestInstructionActivity activity;
        public BackPressClickListener(PracticeTestInstructionActivity target) {
            activity = target;
        }
        @Override
        public final void doClick(View p0) {
            activity.onBackPress(p0);
        }
    }
