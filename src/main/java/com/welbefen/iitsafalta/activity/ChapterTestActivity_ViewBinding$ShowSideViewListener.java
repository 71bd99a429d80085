/*
 * Delivers taps on the test_que_menu image to ChapterTestActivity.showSideView, while the matching
 * closeSideView is bound to question_side_view; quick repeat taps are debounced away.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;


public final class ChapterTestActivity_ViewBinding$ShowSideViewListener extends DebouncingOnClickListener {

    public final ChapterTestActivity activity;

    public ChapterTestActivity_ViewBinding$ShowSideViewListener(ChapterTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.showSideView(view);
    }
}
