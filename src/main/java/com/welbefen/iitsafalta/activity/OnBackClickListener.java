/*
 * Forwards back-button clicks to PracticePaperTestListActivity.onBackclick, and ButterKnife's
 * debouncing base class drops extra clicks that arrive in quick succession.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class OnBackClickListener extends DebouncingOnClickListener {
    public final PracticePaperTestListActivity activity;

    public OnBackClickListener(PracticePaperTestListActivity practicePaperTestListActivity) {
        this.activity = practicePaperTestListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackclick(view);
    }
}
