/*
 * Relays a click to closeQuesView on the PracticeTestSeriesSolutionActivity given at construction,
 * passing the clicked view, once ButterKnife's DebouncingOnClickListener has filtered rapid repeat
 * clicks.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseQuestionViewClickListener extends DebouncingOnClickListener {
    private final PracticeTestSeriesSolutionActivity activity;

    public CloseQuestionViewClickListener(PracticeTestSeriesSolutionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) {
        activity.closeQuesView(v);
    }
}
