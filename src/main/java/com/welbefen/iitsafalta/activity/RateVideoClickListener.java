/*
 * Forwards clicks on the rating icon to the activity's rateVideo through ButterKnife's debouncing
 * listener, so a second click in the same frame opens no second dialog.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RateVideoClickListener extends DebouncingOnClickListener {
    public final ChapterVideoListActivity activity;

    public RateVideoClickListener(ChapterVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.rateVideo(view);
    }
}
