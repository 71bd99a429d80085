/*
 * Links a bound view's clicks to PracticeTestAnalysisParentActivity, which is set once through the
 * constructor.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    /**
     * Forwards solution-button clicks to showTestSoliutions. The debouncing base class drops rapid
     * repeat clicks.
     */
    public final class PracticeTestAnalysisParentActivity_ViewBinding$ShowSolutionsClickListener extends DebouncingOnClickListener {
        public final PracticeTestAnalysisParentActivity activity;
        public PracticeTestAnalysisParentActivity_ViewBinding$ShowSolutionsClickListener(PracticeTestAnalysisParentActivity target) {
            activity = target;
        }
        /**
         * The base onClick calls this, passing the clicked view on unchanged, so
         * showTestSoliutions sees the view that was tapped.
         */
        @Override
        public final void doClick(View p0) {
            activity.showTestSoliutions(p0);
        }
    }
