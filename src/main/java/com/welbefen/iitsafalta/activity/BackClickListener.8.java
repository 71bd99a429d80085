package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    /**
     * Forwards back-button clicks to backActivity. The debouncing base class drops rapid repeat
     * clicks.
     */
    public final class BackClickListener extends DebouncingOnClickListener {
        public final PracticeTestAnalysisParentActivity activity;
        public BackClickListener(PracticeTestAnalysisParentActivity target) {
            activity = target;
        }
        @Override
        public final void doClick(View p0) {
            activity.backActivity(p0);
        }
    }
