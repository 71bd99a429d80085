/*
 * Forwards clicks on the back icon to the activity's onBAckPressed through ButterKnife's
 * debouncing listener, which drops a click posted in the same frame as an earlier one.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackButtonClickListener extends DebouncingOnClickListener {
    public final ChapterVideoListActivity activity;

    public BackButtonClickListener(ChapterVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onBAckPressed(view);
    }
}
