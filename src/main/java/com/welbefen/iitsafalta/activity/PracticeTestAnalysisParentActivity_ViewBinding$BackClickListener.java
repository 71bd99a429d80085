/*
 * Links a bound view's clicks to PracticeTestAnalysisParentActivity, which is set once through the
 * constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    /**
     * Forwards back-button clicks to backActivity. The debouncing base class drops rapid repeat
     * clicks.
     */
    public final class PracticeTestAnalysisParentActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
        public final PracticeTestAnalysisParentActivity activity;
        public PracticeTestAnalysisParentActivity_ViewBinding$BackClickListener(PracticeTestAnalysisParentActivity target) {
            activity = target;
        }
        /**
         * The base onClick calls this, passing the clicked view on unchanged, so backActivity sees
         * the view that was tapped.
         */
        @Override
        public final void doClick(View p0) {
            activity.backActivity(p0);
        }
    }
